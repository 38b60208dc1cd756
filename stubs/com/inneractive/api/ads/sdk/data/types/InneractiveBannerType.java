// Stand-in for the Inneractive SDK's InneractiveBannerType: the constants that the code names.
package com.inneractive.api.ads.sdk.data.types;

public enum InneractiveBannerType {
  IFRAME, JAVASCRIPT_AD, XHTML_BANNER_AD, XHTML_TEXT_AD
}
