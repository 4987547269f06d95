/*
 * Reads a Wavefront OBJ text stream line by line into a Model made of named meshes. read collects
 * v, vn and vt entries into three lists kept for the whole file, and parsePolygon turns each f
 * line into a Polygon whose vertices copy values out of those lists. A g or o line closes the
 * current mesh and opens a new one titled with the rest of the line, and faces must follow at
 * least one such line. IO errors, number format errors and ParseEntryException are rethrown by
 * read as ModelFormatException naming the file and line.
 */
package org.zalvetro.custommodel.model.loader;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.vecmath.Vector3f;

import net.minecraftforge.client.model.ModelFormatException;

import org.apache.commons.lang3.Validate;
import org.zalvetro.custommodel.model.Mesh;
import org.zalvetro.custommodel.model.Model;
import org.zalvetro.custommodel.model.Polygon;
import org.zalvetro.custommodel.model.Vertex;

/**
 * Wavefront object file model loader
 *
 */
@SideOnly(Side.CLIENT)
public class WavefrontLoader extends ModelLoader {

    /**
     * Each pattern must match a whole f line whose tokens are separated by single spaces, at least
     * three per face, with optional trailing spaces; this one takes position/texture/normal tokens
     * such as "f 1/1/1 2/2/1 3/3/1".
     */
    private static final Pattern PATTERN_POLYGON_POS_TEXTURE_NORMAL = Pattern.compile("(f( \\d+/\\d+/\\d+){3,} *\\n)|(f( \\d+/\\d+/\\d+){3,} *$)");
    private static final Pattern PATTERN_POLYGON_POS_TEXTURE = Pattern.compile("(f( \\d+/\\d+){3,} *\\n)|(f( \\d+/\\d+){3,} *$)");
    private static final Pattern PATTERN_POLYGON_POS_NORMAL = Pattern.compile("(f( \\d+//\\d+){3,} *\\n)|(f( \\d+//\\d+){3,} *$)");
    /**
     * Plain position indices such as "f 1 2 3 4"; lines from readLine carry no terminator, so the
     * $-anchored alternative, which allows three or more indices, is the one that fits them.
     */
    private static final Pattern PATTERN_POLYGON_POS = Pattern.compile("(f( \\d+){3,4} *\\n)|(f( \\d+){3,} *$)");

    public WavefrontLoader() {
        super("obj");
    }

    @Override
    public Model read(InputStream stream, String fileName) throws ModelFormatException {
        // A null stream fails here with a NullPointerException carrying this message, before any
        // parsing state is set up.
        Validate.notNull(stream, "InputStream cannot be null!");

        // Zero-based count of finished lines, bumped after every line including blank ones, and
        // quoted in the error messages.
        int lineIndex = 0;
        // Declared outside the try so the ParseEntryException handler can quote the line that
        // failed.
        String line = "";

        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));

            String meshTitle = null;

            // Stays -1 until the open mesh receives its first face and is reset to -1 whenever a
            // mesh is closed; later faces with another vertex count do not change it.
            int drawMode = -1;
            int polyDrawMode = -1;
            List<Mesh> meshes = new ArrayList<Mesh>();
            List<Polygon> polygons = new ArrayList<Polygon>();

            // These three lists are never cleared between meshes, so an index in an f line counts
            // over the whole file, with 1 meaning the first entry of its kind.
            List<Vector3f> positions = new ArrayList<Vector3f>();
            List<Vector3f> normals = new ArrayList<Vector3f>();
            List<Vector3f> textures = new ArrayList<Vector3f>();

            while ((line = bufferedReader.readLine()) != null) {
                if (!line.isEmpty()) {    //if line is not empty
                    line.replaceAll("\\s+", "").trim();
                    // Lines beginning with "#" are skipped, and lines with any prefix not tested
                    // below fall through every branch and are ignored.
                    if (!line.isEmpty() && !line.startsWith("#")) {    //if line is still not empty and not commented
                        // The trailing space in each prefix keeps "vn " and "vt " lines out of the
                        // "v " branch.
                        if (line.startsWith("v ")) {    //position
                            positions.add(parsePosition(line));
                        } else if (line.startsWith("vn ")) {    //normal
                            normals.add(parseNormal(line));
                        } else if (line.startsWith("vt ")) {    //texture vector
                            textures.add(parseTexture(line));
                        } else if (line.startsWith("f ")) {    //polygon face
                            // A face before any g or o line has no mesh to join and aborts the
                            // whole load.
                            if (meshTitle == null)
                                throw new ModelFormatException("Failed to parse polygon at line " + lineIndex + " in file "
                                        + fileName + ", while mesh doesnt initialized!");

                            // Indices are resolved now against the entries read so far, so every
                            // v, vt and vn line a face uses must appear above it.
                            Polygon polygon = parsePolygon(line, positions, normals, textures);
                            // The mesh takes the draw mode of its first polygon.
                            polyDrawMode = polygon.getDrawMode();
                            if (drawMode == -1)
                                drawMode = polyDrawMode;
                            polygons.add(polygon);
                        } else if (line.startsWith("g ") || line.startsWith("o ")) {    //mesh
                            // Closing the previous mesh copies its polygons into a new array
                            // before the list is cleared for the next mesh; a mesh with no faces
                            // is still added, with draw mode -1.
                            if (meshTitle != null) {    //add last mesh to list if not first iterate
                                meshes.add(new Mesh(meshTitle, polygons.toArray(new Polygon[polygons.size()]), drawMode));
                                polygons.clear();
                                drawMode = -1;
                            }

                            meshTitle = parseMeshTitle(line);
                        }
                    }
                }
                lineIndex++;
            }

            // Without any g or o line meshTitle stays null, so the model has zero meshes even if
            // the file holds vertices.
            if (meshTitle != null)    //add last mesh, when other meshes are added
                meshes.add(new Mesh(meshTitle, polygons.toArray(new Polygon[polygons.size()]), drawMode));

            Model model = new Model(meshes.toArray(new Mesh[meshes.size()]));

            positions = normals = textures = null;
            polygons = null;
            return model;

        } catch (IOException e) {
            throw new ModelFormatException("IO Exception reading model format", e);
        } catch (NumberFormatException e) {
            // Float.parseFloat and Integer.parseInt failures from the helpers land here; lineIndex
            // has not yet been bumped for the failing line when this runs.
            throw new ModelFormatException("Number formatting error at line " + lineIndex + ", in file "
                    + fileName, e);
        } catch (ParseEntryException e) {
            throw new ModelFormatException("Failed to parse entry (\"" + line + "\", at line " + (lineIndex + 1)
                    + ") in file " + fileName, e);
        }
    }

    /**
     * Returns everything after the two-character prefix, so "g body" gives "body"; a bare "g " has
     * nothing after it and throws ParseEntryException.
     */
    private static String parseMeshTitle(String line) throws ModelFormatException, ParseEntryException {
        if (line.length() > 2) {
            return line.substring(2);
        } else {
            throw new ParseEntryException();
        }
    }

    /**
     * Splits on single spaces, so four tokens give x y z and three give x y with z set to 0, e.g.
     * "v 1 2" becomes (1, 2, 0). Any other count, including one with a w component, throws
     * ParseEntryException, and a doubled space adds an empty token that either changes the count
     * or reaches Float.parseFloat and throws NumberFormatException.
     */
    private static Vector3f parsePosition(String line) throws ModelFormatException, NumberFormatException, ParseEntryException {
        String[] strValues = line.split(" ");
        if (strValues.length == 4) {    //x y z
            return new Vector3f(Float.parseFloat(strValues[1]), Float.parseFloat(strValues[2]), Float.parseFloat(strValues[3]));
        } else if (strValues.length == 3) {    //x y
            return new Vector3f(Float.parseFloat(strValues[1]), Float.parseFloat(strValues[2]), 0.0F);
        } else {
            throw new ParseEntryException();
        }
    }

    /**
     * Unlike positions, normals need exactly three components, and the vector is stored as read,
     * without normalizing.
     */
    private static Vector3f parseNormal(String line) throws ModelFormatException, NumberFormatException, ParseEntryException {
        String[] strValues = line.split(" ");
        if (strValues.length == 4) {    //x y z
            return new Vector3f(Float.parseFloat(strValues[1]), Float.parseFloat(strValues[2]), Float.parseFloat(strValues[3]));
        } else {
            throw new ParseEntryException();
        }
    }

    /**
     * Accepts u v or u v w; v is flipped as 1 - v and all three values are then wrapped by
     * getNonRepeatableTextureCoord, so "vt 0.5 0.25" gives (0.5, 0.75, 0).
     */
    private static Vector3f parseTexture(String line) throws ModelFormatException, NumberFormatException, ParseEntryException {
        String[] strValues = line.split(" ");
        float u = 0.0F, v = 0.0F, z = 0.0F;
        if (strValues.length == 3) {    //u v
            u = Float.parseFloat(strValues[1]);
            v = 1.0F - Float.parseFloat(strValues[2]);
        } else if (strValues.length == 4) {    //u v z
            u = Float.parseFloat(strValues[1]);
            v = 1.0F - Float.parseFloat(strValues[2]);
            z = Float.parseFloat(strValues[3]);
        } else {
            throw new ParseEntryException();
        }

        return new Vector3f(getNonRepeatableTextureCoord(u), getNonRepeatableTextureCoord(v), getNonRepeatableTextureCoord(z));
    }

    /**
     * Shifts by whole units until the value lies in [0, 1]: 1.25 becomes 0.25 and -0.25 becomes
     * 0.75, values already inside, including exactly 1.0, stay as they are, and 2.0 stops at 1.0
     * because the loop only runs while the value is above 1.
     */
    private static float getNonRepeatableTextureCoord(float textureCoord) {
        if (textureCoord < 0.0F) {
            //normalize to 0.0 - 1.0
            while (textureCoord < 0.0F)
                textureCoord += 1.0F;
        } else if (textureCoord > 1.0F) {
            //normalize to 0.0 - 1.0
            while (textureCoord > 1.0F)
                textureCoord -= 1.0F;
        }
        return textureCoord;
    }

    private static Polygon parsePolygon(String line, List<Vector3f> positions, List<Vector3f> normals,
                                        List<Vector3f> textures) throws ModelFormatException, NumberFormatException {
        // Splitting on single spaces leaves "f" at index 0, so the vertex count is
        // strValues.length - 1; String.split drops the trailing empty tokens that trailing spaces
        // would produce.
        String[] strValues = line.split(" ");
        // Because each pattern uses matches() on the full line, a face must use one index form for
        // all its vertices, and a face mixing forms matches none and ends in ParseEntryException.
        if (PATTERN_POLYGON_POS_TEXTURE_NORMAL.matcher(line).matches()) {    //x/y/z
            Vertex[] vertices = new Vertex[strValues.length - 1];

            for (int i = 0; i < vertices.length; i++) {
                String[] polygonIndexes = strValues[i + 1].split("/");

                // OBJ indices start at 1, hence the - 1; the patterns admit only unsigned digits,
                // so negative relative indices never get here.
                Vector3f vecPos = positions.get(Integer.parseInt(polygonIndexes[0]) - 1);
                Vector3f vecTexture = textures.get(Integer.parseInt(polygonIndexes[1]) - 1);
                Vector3f vecNormal = normals.get(Integer.parseInt(polygonIndexes[2]) - 1);

                vertices[i] = new Vertex(vecPos.x, vecPos.y, vecPos.z, vecNormal.x, vecNormal.y, vecNormal.z,
                        vecTexture.x, vecTexture.y, vecTexture.z);
            }
            // A face with all three index kinds builds a base Polygon, which reports both normals
            // and texture coordinates.
            return new Polygon(vertices);

        } else if (PATTERN_POLYGON_POS_TEXTURE.matcher(line).matches()) {    //x/y
            Vertex[] vertices = new Vertex[strValues.length - 1];

            for (int i = 0; i < vertices.length; i++) {
                String[] polygonIndexes = strValues[i + 1].split("/");

                Vector3f vecPos = positions.get(Integer.parseInt(polygonIndexes[0]) - 1);
                Vector3f vecTexture = textures.get(Integer.parseInt(polygonIndexes[1]) - 1);

                // Absent normals are filled with zeros, and the Polygon_POS_TEXTURE type marks
                // them as unsupported.
                vertices[i] = new Vertex(vecPos.x, vecPos.y, vecPos.z, 0.0F, 0.0F, 0.0F,
                        vecTexture.x, vecTexture.y, vecTexture.z);
            }
            return new Polygon.Polygon_POS_TEXTURE(vertices);

        } else if (PATTERN_POLYGON_POS_NORMAL.matcher(line).matches()) {    //x//y
            Vertex[] vertices = new Vertex[strValues.length - 1];

            for (int i = 0; i < vertices.length; i++) {
                // Splitting on "//" yields exactly position and normal, e.g. "4//2" gives ["4",
                // "2"].
                String[] polygonIndexes = strValues[i + 1].split("//");

                Vector3f vecPos = positions.get(Integer.parseInt(polygonIndexes[0]) - 1);
                Vector3f vecNormal = normals.get(Integer.parseInt(polygonIndexes[1]) - 1);

                vertices[i] = new Vertex(vecPos.x, vecPos.y, vecPos.z, vecNormal.x, vecNormal.y, vecNormal.z,
                        0.0F, 0.0F, 0.0F);
            }
            return new Polygon.Polygon_POS_NORMAL(vertices);

        } else if (PATTERN_POLYGON_POS.matcher(line).matches()) {    //x
            Vertex[] vertices = new Vertex[strValues.length - 1];

            for (int i = 0; i < vertices.length; i++) {
                Vector3f vecPos = positions.get(Integer.parseInt(strValues[i + 1]) - 1);
                // Position-only faces get zero normals and zero texture coordinates.
                vertices[i] = new Vertex(vecPos.x, vecPos.y, vecPos.z, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            }

            return new Polygon.Polygon_POS(vertices);
        } else {
            throw new ParseEntryException();
        }
    }

}
