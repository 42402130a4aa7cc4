package com.kwad.sdk.core.response.model;

/** Stand-in for the second ad SDK's ad data, as its service interfaces pass it. */
public class AdTemplate {
}
