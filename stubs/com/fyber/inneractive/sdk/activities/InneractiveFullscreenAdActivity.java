// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenAdActivity: called members only, plain defaults.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
  public ViewGroup getLayout() { return null; }
}
