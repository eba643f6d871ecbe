package com.dj.core.base;

/**
 * Marker of an MVP model.
 */
public interface BaseModel {
}
