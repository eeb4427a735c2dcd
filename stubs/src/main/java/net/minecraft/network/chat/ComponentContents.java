// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.network.chat;

import java.util.Arrays;

public interface ComponentContents {
    ComponentContents EMPTY = new LiteralContents("");

    String getText();

    record LiteralContents(String text) implements ComponentContents {
        @Override
        public String getText() {
            return this.text;
        }
    }

    record TranslatableContents(String key, Object[] args) implements ComponentContents {
        // No language files are loaded: the key stands for the text, followed by the arguments.
        @Override
        public String getText() {
            StringBuilder sb = new StringBuilder(this.key);
            for (Object arg : this.args) {
                sb.append(' ').append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
            }
            return sb.toString();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TranslatableContents t && t.key.equals(this.key) && Arrays.equals(t.args, this.args);
        }

        @Override
        public int hashCode() {
            return 31 * this.key.hashCode() + Arrays.hashCode(this.args);
        }

        @Override
        public String toString() {
            return "translation{key='" + this.key + "', args=" + Arrays.toString(this.args) + "}";
        }
    }
}
