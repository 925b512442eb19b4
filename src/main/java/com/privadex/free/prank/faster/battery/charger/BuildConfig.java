package com.privadex.free.prank.faster.battery.charger;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
