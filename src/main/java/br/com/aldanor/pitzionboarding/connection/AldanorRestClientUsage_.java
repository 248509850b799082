/*
 * Builds AldanorRestClientUsage instances through static factories and fills the inherited context
 * field from the given Context; rebind can swap that context later.
 */
package br.com.aldanor.pitzionboarding.connection;

import android.content.Context;

public final class AldanorRestClientUsage_ extends AldanorRestClientUsage {
  private Context appContext;
  private Object rootFragment;

  private AldanorRestClientUsage_(Context context) {
    appContext = context;
    init_();
  }

  private AldanorRestClientUsage_(Context context, Object rootFragment) {
    appContext = context;
    this.rootFragment = rootFragment;
    init_();
  }

  public static AldanorRestClientUsage_ getInstance_(Context context) {
    return new AldanorRestClientUsage_(context);
  }

  public static AldanorRestClientUsage_ getInstance_(Context context, Object rootFragment) {
    return new AldanorRestClientUsage_(context, rootFragment);
  }

  /**
   * Copies appContext into the inherited field, which each POST passes to the client.
   */
  private void init_() {
    context = appContext;
  }

  /**
   * Only POSTs made after this call see the new context, because post reads the field at call
   * time.
   */
  public void rebind(Context context) {
    appContext = context;
    init_();
  }
}
