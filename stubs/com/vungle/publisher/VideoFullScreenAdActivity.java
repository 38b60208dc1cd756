// Stand-in for the Vungle SDK's VideoFullScreenAdActivity: referenced as a type only.
package com.vungle.publisher;

public class VideoFullScreenAdActivity {}
