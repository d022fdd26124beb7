package com.torvonia.utils;

/**
 * Marker the screens implement; the app keeps its shared values in resources and AppSession.
 */
public interface AppConstants {
}
