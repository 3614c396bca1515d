/*
 * Implements b_2 by forwarding each call, with its arguments unchanged, to the dg_2 held in field
 * a, and returns that call's result where there is one.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.d_2;
import com.google.android.gms.internal.dg_2;

public final class a_2 implements com.google.android.gms.common.b_2 {

  /**
   * Must be set before any method runs, since each one dereferences it.
   */
  dg_2 a;

  public final void a(com.google.android.gms.common.c_2 callbacks) {
    this.a.a(callbacks);
  }

  public final void a(d_2 listener) {
    this.a.a(listener);
  }

  public final void a(b_2 listener, int i) {
    this.a.a(listener, i);
  }

  public final boolean a() {
    return this.a.a();
  }

  public final boolean b(com.google.android.gms.common.c_2 callbacks) {
    return this.a.b(callbacks);
  }

  public final boolean b(d_2 listener) {
    return this.a.b(listener);
  }

  public final void c(com.google.android.gms.common.c_2 callbacks) {
    this.a.c(callbacks);
  }

  public final void c(d_2 listener) {
    this.a.c(listener);
  }
}
