package com.lorbelio.ee.mbank;

public final class R {
}
