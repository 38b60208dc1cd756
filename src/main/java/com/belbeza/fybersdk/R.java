package com.belbeza.fybersdk;

public final class R {
  private R() {}
}
