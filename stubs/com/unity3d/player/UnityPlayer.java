// Stand-in for the Unity player's message bridge: records and prints each message sent to Unity.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
  /** Every message sent, as {gameObject, method, message}. */
  public static final List<String[]> messages = new ArrayList<>();

  public static void UnitySendMessage(String gameObject, String method, String message) {
    messages.add(new String[] {gameObject, method, message});
    System.out.println("UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
  }
}
