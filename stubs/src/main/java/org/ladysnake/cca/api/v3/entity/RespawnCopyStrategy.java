// Stand-in for Cardinal Components API's RespawnCopyStrategy.
package org.ladysnake.cca.api.v3.entity;

public enum RespawnCopyStrategy { ALWAYS_COPY }
