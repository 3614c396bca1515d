// Stand-in for com.google.android.gms.plus.b_2 (not served by any registry): the listener that
// com.google.android.gms.plus.a_2 hands on with a request code.
package com.google.android.gms.plus;

public interface b_2
{
}
