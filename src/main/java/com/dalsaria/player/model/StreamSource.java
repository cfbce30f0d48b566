package com.dalsaria.player.model;

/**
 * The source handed to ExtendedPlayer.setStreamSource. Nothing implements ExtendedPlayer, so the
 * type carries no members.
 */
public class StreamSource {
}
