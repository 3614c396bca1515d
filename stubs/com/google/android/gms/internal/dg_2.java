// Stand-in for com.google.android.gms.internal.dg_2 (not served by any registry): the client that
// com.google.android.gms.plus.a_2 forwards every call to.
package com.google.android.gms.internal;

import com.google.android.gms.common.c_2;
import com.google.android.gms.common.d_2;

public interface dg_2
{
	void a(c_2 callbacks);

	void a(d_2 listener);

	void a(com.google.android.gms.plus.b_2 listener, int i);

	boolean a();

	boolean b(c_2 callbacks);

	boolean b(d_2 listener);

	void c(c_2 callbacks);

	void c(d_2 listener);
}
