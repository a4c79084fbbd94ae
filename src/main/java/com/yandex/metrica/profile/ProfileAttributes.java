package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.js;
import com.yandex.metrica.impl.ob.jt;
import com.yandex.metrica.impl.ob.pr;
import com.yandex.metrica.impl.ob.px;

/**
 * Container for factory methods
 */
public class ProfileAttributes {

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createStringAttribute("key").setValue("value"))
     *         .build();
     * }</pre>
     *
     * @return factory object for string attribute
     */
    @NonNull
    public static StringAttribute createStringAttribute(@NonNull final String key) {
        // Attribute constructors are package-private, so these factories are the entry point from
        // outside the package. Every call builds new helper objects, so nothing is shared between
        // attributes, even ones with the same key. A null key ends up as "null" inside the px
        // label rather than failing during concatenation.
        return new StringAttribute(
                key,
                new px(200, "String attribute \"" + key + "\""),
                new js(),
                new jt(new pr(100))
        );
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createNumberAttribute("key").setNumber(234.0))
     *         .build();
     * }</pre>
     *
     * @return factory object for numerical attribute
     */
    @NonNull
    public static NumberAttribute createNumberAttribute(@NonNull final String key) {
        // Uses the same name handling as the string factory but takes no value validator.
        // NumberAttribute rebuilds the same js and jt(pr(100)) pair in its setters and reset, so
        // change both places together.
        return new NumberAttribute(key, new js(), new jt(new pr(100)));
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createBooleanAttribute("key").setValue(true))
     *         .build();
     * }</pre>
     *
     * @return factory object for boolean attribute
     */
    @NonNull
    public static BooleanAttribute createBooleanAttribute(@NonNull final String key) {
        // NotificationsEnabledAttribute uses this same class with a fixed key instead of a
        // caller's one.
        return new BooleanAttribute(key, new js(), new jt(new pr(100)));
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createDoubleAttribute("key").setValue(0.5))
     *         .build();
     * }</pre>
     *
     * @return factory object for double attribute
     */
    @NonNull
    public static DoubleAttribute createDoubleAttribute(@NonNull final String key) {
        // The pair is only handed to jr; the update built by DoubleAttribute passes just the name
        // and the value.
        return new DoubleAttribute(key, new js(), new jt(new pr(100)));
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createGenderAttribute().setGender(GenderAttribute.Gender.MALE))
     *         .build();
     * }</pre>
     *
     * @return factory object for gender attribute
     */
    @NonNull
    public static GenderAttribute createGenderAttribute() {
        // No key parameter: gender, birth date, notifications and name attributes set their own
        // fixed key in their constructors.
        return new GenderAttribute();
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createBirthDateAttribute().birthYear(1978))
     *         .build();
     * }</pre>
     *
     * @return factory object for birth date attribute
     */
    @NonNull
    public static BirthDateAttribute createBirthDateAttribute() {
        return new BirthDateAttribute();
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createNotificationsEnabledAttribute().setValue(true))
     *         .build();
     * }</pre>
     *
     * @return factory object for notifications enabled attribute
     */
    @NonNull
    public static NotificationsEnabledAttribute createNotificationsEnabledAttribute() {
        return new NotificationsEnabledAttribute();
    }

    /**
     * <p>Example:</p>
     * <pre>{@code
     * final UserProfile profileUpdate = UserProfile.builder()
     *         .addUpdate(ProfileAttributes.createNameAttribute().setValue("My name"))
     *         .build();
     * }</pre>
     *
     * @return factory object for name attribute
     */
    @NonNull
    public static NameAttribute createNameAttribute() {
        return new NameAttribute();
    }
}
