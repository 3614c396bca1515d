// Stand-in for com.google.android.gms.common.b_2 (not served by any registry): the client contract
// that com.google.android.gms.plus.a_2 implements.
package com.google.android.gms.common;

public interface b_2
{
}
