package com.xm.ark.adcore.core;

/**
 * Adds the host's own fields to the SDK's request header, handed to the SDK in its params.
 */
public interface RequestHeaderHandler {
}
