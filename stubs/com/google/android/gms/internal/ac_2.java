// Stand-in for com.google.android.gms.internal.ac_2 (not served by any registry): the binder
// object that the map's delegates pass camera updates and containers as.
package com.google.android.gms.internal;

import android.os.IInterface;

public interface ac_2 extends IInterface
{
}
