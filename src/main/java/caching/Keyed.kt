package caching

/** A thing that carries its own cache key; nothing reads it through this type. */
interface Keyed
