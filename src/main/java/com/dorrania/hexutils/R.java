package com.dorrania.hexutils;

public final class R {
}
