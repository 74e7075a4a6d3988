package com.live.ayaplayer.Activities;

/** The player screen under the name that loadIntentData starts: an ePlayer as it is. */
public class ePlayers extends ePlayer {}
