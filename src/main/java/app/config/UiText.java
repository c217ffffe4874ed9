/*
 * Holds text for the UI in one of two closed forms: a literal string, or a resource ID that a
 * Context resolves later. Both forms compare by value, so two instances are equal when their text
 * or ID match. The permits clause means code that switches over the type needs to handle only
 * these two subclasses.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public abstract sealed class UiText permits UiText.LiteralText, UiText.ResourceText {

    public static final class LiteralText extends UiText {

        public final String text;

        public LiteralText(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.text = value;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LiteralText)) {
                return false;
            }
            // Equality is by string content, not by object identity.
            if (!Intrinsics.areEqual(this.text, ((LiteralText) o).text)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, since equal text gives an equal hash.
            return this.text.hashCode();
        }

        @Override
        public final String toString() {
            // Prints a "String" prefix rather than the class name, so the text "Hi" gives
            // String(value=Hi).
            return "String(value=" + this.text + ")";
        }

    }

    public static final class ResourceText extends UiText {

        public final int resId;

        public ResourceText(int resId) {
            this.resId = resId;
        }

        public final int getResId() {
            return this.resId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResourceText)) {
                return false;
            }
            // Two instances with the same ID are equal even if created separately.
            if (this.resId != ((ResourceText) o).resId) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The ID itself serves as the hash.
            return this.resId;
        }

        @Override
        public final String toString() {
            return "Resource(value=" + this.resId + ")";
        }

    }

}
