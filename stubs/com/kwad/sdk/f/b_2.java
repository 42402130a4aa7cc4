package com.kwad.sdk.f;

/** Stand-in for a type of the second ad SDK that its service interfaces take. */
public class b_2 {
}
