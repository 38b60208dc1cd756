// Stand-in for the Fyber SDK's OnVideoCachedListener: referenced as a type only.
package com.fyber.cache;

public class OnVideoCachedListener {}
