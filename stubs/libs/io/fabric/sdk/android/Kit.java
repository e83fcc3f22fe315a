/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android), which is not served here; written from its
 * callers (LogAndRegAct): a kit handed to Fabric.with or Fabric.Builder.kits.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
