package org.zalvetro.custommodel.model.loader;

import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.client.model.ModelFormatException;

import org.junit.Test;

public class WavefrontLoaderTest {

	@Test
	public void rejectsAFaceOutsideAMeshAndAFaceOfMixedShapes() {
		for (String text : new String[] { "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n", "o m\nv 0 0 0\nv 1 0 0\nv 0 1 0\nvt 0 0\nf 1/1 2 3\n" }) {
			try {
				ModelLoader.WAVEFRONT.read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), "bad.obj");
				fail(text);
			} catch (ModelFormatException expected) {
			}
		}
	}
}
