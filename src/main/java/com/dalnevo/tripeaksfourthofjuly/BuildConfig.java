package com.dalnevo.tripeaksfourthofjuly;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
