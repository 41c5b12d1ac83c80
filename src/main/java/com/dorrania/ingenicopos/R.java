package com.dorrania.ingenicopos;

public final class R {
}
