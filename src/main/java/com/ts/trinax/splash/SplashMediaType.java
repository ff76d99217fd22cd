/*
 * Kinds of splash media: still image, GIF or video.
 */
package com.ts.trinax.splash;

public enum SplashMediaType {
    IMAGE,
    GIF,
    VIDEO
}
