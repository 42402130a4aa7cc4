package com.kwad.sdk.core.response.b;

/** Stand-in for a type of the second ad SDK that its service interfaces return. */
public class g_2 {
}
