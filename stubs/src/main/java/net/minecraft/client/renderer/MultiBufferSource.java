// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType); // getBuffer

    /**
     * Keeps one buffer per render type, in the order the types were first asked for, so what was
     * drawn can be read back.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) { // getBuffer
            return this.buffers.computeIfAbsent(renderType, type -> new BufferBuilder());
        }

        public Set<RenderType> renderTypes() {
            return this.buffers.keySet();
        }

        public List<BufferBuilder.Vertex> vertices(RenderType renderType) {
            BufferBuilder buffer = this.buffers.get(renderType);
            return buffer == null ? List.of() : buffer.vertices();
        }
    }
}
