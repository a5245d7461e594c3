package unnamed;

import java.nio.FloatBuffer;

/**
 * Wraps a mesh's position and normal arrays in FloatBuffers and records how many vertices it has
 * and a draw mode byte.
 */
public final class MeshBuffers {
    public final FloatBuffer vertices;
    public final FloatBuffer normals;
    public final int vertexCount;
    public final byte mode;

    public MeshBuffers(MeshData mesh) {
        super();
        float[] positions = (float[]) mesh.vertices;
        // Three floats per vertex; for example 9 floats give 3 vertices, and 10 floats also give 3
        // since the division drops the remainder.
        this.vertexCount = positions.length / 3;
        this.vertices = MapUtils.toBuffer(positions);
        this.normals = MapUtils.toBuffer(((float[]) mesh.normals));
        // Mesh mode 1 maps to 5, mode 2 to 6 and any other value to 4.
        switch (mesh.mode) {
            case 1: {
                this.mode = 5;
                return;
            }
            case 2: {
                this.mode = 6;
                return;
            }
            default: {
                this.mode = 4;
                break;
            }
        }
    }
}
