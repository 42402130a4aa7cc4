package com.kwad.sdk.core;

/** Stand-in for a type of the second ad SDK that its service interfaces return. */
public class b_2 {
}
