package com.live.ayaplayer.Activities;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.iw0;

class ServerListTypeToken extends iw0<ArrayList<HashMap<String,Object>>> {
    public ServerListTypeToken() {}
}
