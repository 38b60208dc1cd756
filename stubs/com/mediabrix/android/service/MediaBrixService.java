// Stand-in for the MediaBrix SDK's MediaBrixService: referenced as a type only.
package com.mediabrix.android.service;

public class MediaBrixService {}
