package app.config;

import R5.R2_2;
import R5.f2_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text for display, held either as a literal string or as a resource ID. Both variants use value
 * equality.
 */
public abstract class UiText {

    public static final class LiteralText extends UiText {

        public final String text;

        public LiteralText(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.text = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LiteralText)) {
                return false;
            }
            // Two LiteralText instances are equal when their text matches, and hashCode agrees
            // with this.
            if (!Intrinsics.areEqual(this.text, ((LiteralText) o).text)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public final String toString() {
            return R2_2.c(new StringBuilder("String(value="), this.text, ")");
        }

    }

    public static final class ResourceText extends UiText {

        public final int resId;

        public ResourceText(int i) {
            this.resId = i;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResourceText)) {
                return false;
            }
            if (this.resId != ((ResourceText) o).resId) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The resource ID itself serves as the hash, consistent with equals comparing only
            // resId.
            return this.resId;
        }

        @Override
        public final String toString() {
            return f2_2.d(new StringBuilder("Resource(value="), ")", this.resId);
        }

    }

}
