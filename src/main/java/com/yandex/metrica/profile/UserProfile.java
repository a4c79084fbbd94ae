/*
 * Collects ProfileUpdate objects in the order they are added and freezes them into a read-only
 * list. UserProfile.builder() returns a Builder, addUpdate appends and returns the same Builder
 * for chaining, and build() takes a snapshot of what has been added so far.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.kd;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UserProfile {

    @NonNull
    private final List<ProfileUpdate<? extends kd>> updates;

    private UserProfile(@NonNull final List<ProfileUpdate<? extends kd>> attributeUpdates) {
        // The list is copied before wrapping, so updates added to the same
        // Builder after build() do not appear in this profile's list.
        updates = Collections.unmodifiableList(new LinkedList<ProfileUpdate<? extends kd>>(attributeUpdates));
    }

    /**
     * The returned list is unmodifiable, so callers that try to add to or remove from it get
     * UnsupportedOperationException.
     */
    @NonNull
    public List<ProfileUpdate<? extends kd>> getUpdates() {
        return updates;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final LinkedList<ProfileUpdate<? extends kd>> updates = new LinkedList<ProfileUpdate<? extends kd>>();

        Builder() {

        }

        /**
         * Nulls and duplicates are not checked; each is appended as given and kept in insertion
         * order.
         */
        public Builder addUpdate(@NonNull final ProfileUpdate<? extends kd> update) {
            updates.add(update);
            return this;
        }

        @NonNull
        public UserProfile build() {
            return new UserProfile(updates);
        }
    }
}
