// Stand-in for the Vungle SDK's MraidFullScreenAdActivity: referenced as a type only.
package com.vungle.publisher;

public class MraidFullScreenAdActivity {}
