// Stand-in for Firebase's EventHandler: only named as a type.
package com.google.firebase.events;

public interface EventHandler {
}
