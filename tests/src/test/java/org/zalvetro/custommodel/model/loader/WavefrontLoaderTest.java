/*
 * Feeds small Wavefront texts from memory to ModelLoader.WAVEFRONT.read and checks both the meshes
 * it builds and the texts it rejects with ModelFormatException.
 */
package org.zalvetro.custommodel.model.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.client.model.ModelFormatException;

import org.junit.Test;
import org.zalvetro.custommodel.model.Model;

public class WavefrontLoaderTest {

	@Test
	public void eachMeshTakesTheDrawModeOfItsFaces() {
		String text = "v 0 0 0\nv 1 0 0\nv 0 1 0\nv 1 1 0\ng tri\nf 1 2 3\ng quad\nf 1 2 4 3\n";
		Model model = ModelLoader.WAVEFRONT.read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), "modes.obj");
		// GL_TRIANGLES is 4 and GL_QUADS is 7.
		assertEquals(4, model.getMesh(0).getDrawMode());
		assertEquals(7, model.getMesh(1).getDrawMode());
	}

	@Test
	public void rejectsAFaceOutsideAMeshAndAFaceOfMixedShapes() {
		// The first text has a face before any o or g line; in the second, one face vertex has a
		// texture index (1/1) and the other two do not.
		for (String text : new String[] { "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n", "o m\nv 0 0 0\nv 1 0 0\nv 0 1 0\nvt 0 0\nf 1/1 2 3\n" }) {
			try {
				ModelLoader.WAVEFRONT.read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), "bad.obj");
				fail(text);
			} catch (ModelFormatException expected) {
			}
		}
	}
}
