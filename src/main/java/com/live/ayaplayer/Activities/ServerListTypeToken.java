/*
 * Captures the generic list-of-maps type so Gson can deserialize server lists.
 */
package com.live.ayaplayer.Activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ServerListTypeToken extends TypeToken<ArrayList<HashMap<String,Object>>> {
    public ServerListTypeToken() {}
}
