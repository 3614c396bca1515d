// Stand-in for com.google.android.gms.common.c_2 (not served by any registry): the connection
// callbacks that a Play Services client registers.
package com.google.android.gms.common;

public interface c_2
{
}
