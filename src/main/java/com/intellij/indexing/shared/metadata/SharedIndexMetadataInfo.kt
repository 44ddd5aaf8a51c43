package com.intellij.indexing.shared.metadata

/** What a shared index says of itself; its dependency id names what it was built from. */
class SharedIndexMetadataInfo(val dependencyId: Set<String>)
