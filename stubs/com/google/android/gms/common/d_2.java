// Stand-in for com.google.android.gms.common.d_2 (not served by any registry): the connection
// failure listener that a Play Services client registers.
package com.google.android.gms.common;

public interface d_2
{
}
