/*
 * Drives the shared client through mc.act commands to place, break and query the mod's multi-cell
 * models, then checks blocks, metadata, boxes and ray hits on the server and client worlds. Each
 * test works in its own x range, so tests can run in any order on the one client started for the
 * class without their models overlapping. Tests that use cm_test models first create those items
 * from the test resources.
 */
package org.zalvetro.custommodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.Test;
import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.item.CustomItemModelBlock;
import org.zalvetro.custommodel.util.CustomBlockUtils;

public class PlacementTest extends ClientTestBase {

	@Test
	public void usePlacesTheMainBlockAndAFakeBlockInEachFurtherCell() {
		// The command names the item, the clicked cell 20 63 0, side 1 and a facing of 180
		// degrees; the model lands one cell above, at y 64.
		String result = mc.act("use [cm-item]_table 20 63 0 1 180");
		// A successful use takes one item from a stack of 64, leaving 63.
		assertTrue(result, result.startsWith("Used: true") && result.endsWith("Stack size: 63"));
		assertBlock(CustomModelMod.CUSTOM_MODEL_BLOCKS[0], 20, 64, 0);
		// With facing 180 the table takes direction 0, whose second cell is the one east, at x +
		// 1.
		assertBlock(CustomModelMod.CUSTOM_FAKE_BLOCK, 21, 64, 0);
		// Facing 90 degrees gives direction 3, whose second cell lies to the north.
		mc.act("use [cm-item]_table 40 63 0 1 90");
		assertBlock(CustomModelMod.CUSTOM_FAKE_BLOCK, 40, 64, -1);
		// The fake cell's metadata holds the direction the model was placed in.
		assertEquals(3, mc.field_71441_e.func_72805_g(40, 64, -1));
		// Facing 0 degrees gives direction 2: the translation turned to the west leaves no cell to the north.
		mc.act("use [cm-item]_table 60 63 4 1 0");
		assertBlock(CustomModelMod.CUSTOM_FAKE_BLOCK, 59, 64, 4);
		assertBlock(Blocks.field_150350_a, 59, 64, 3);
		assertBlock(Blocks.field_150350_a, 60, 64, 3);
		// The lamp gives light 14, so it is placed as the model block of that light.
		mc.act("use [cm-item]_lamp 60 63 0 1 0");
		assertBlock(CustomModelMod.CUSTOM_MODEL_BLOCKS[14], 60, 64, 0);
	}

	@Test
	public void aBlockedCellLeavesTheWorldUntouched() {
		// The barrier at 80 64 0 fills the cell the table placed at 79 would need for its second
		// cell when facing 180.
		mc.act("use [cm-block]_barrier 80 63 0 1 0");
		String result = mc.act("use [cm-item]_table 79 63 0 1 180");
		// A refused placement keeps all 64 items and places not even the main cell.
		assertTrue(result, result.startsWith("Used: false") && result.endsWith("Stack size: 64"));
		assertBlock(Blocks.field_150350_a, 79, 64, 0);
	}

	@Test
	public void collisionAndSelectionAreTheModelsAtItsPlacedPosition() {
		mc.act("use [cm-item]_table 100 63 0 1 180");
		// A mask over the top of the fake cell meets only the table's top, which spans both cells.
		List<AxisAlignedBB> boxes = mc.server.world.func_147461_a(AxisAlignedBB.func_72330_a(101.2, 64.9, 0.2, 101.8, 65.5, 0.8));
		assertEquals(1, boxes.size());
		// The box is clipped neither to the mask nor to cell 101: it runs from x 100 to 102 and
		// from y 64.875 to 65.
		assertBox(100, 64.875, 0, 102, 65, 1, boxes.get(0));
		// Each of the two cells gives all three of the table's boxes.
		assertEquals(6, mc.server.world.func_147461_a(AxisAlignedBB.func_72330_a(99, 63, -1, 103, 66, 2)).size());

		// A ray along z through the fake cell's centre, from z -5 to 5, must hit cell 101 on side
		// 2 at z 0, the face the ray meets first.
		MovingObjectPosition hit = mc.server.look(Vec3.func_72443_a(101.5, 64.5, -5), Vec3.func_72443_a(101.5, 64.5, 5));
		assertEquals(101, hit.field_72311_b);
		assertEquals(2, hit.field_72310_e);
		assertEquals(0.0, hit.field_72307_f.field_72449_c, 1e-9);
		// The fake cell's box from func_149633_g, read on the client world, is the whole model's
		// box, x 100 to 102.
		assertBox(100, 64, 0, 102, 65, 1, CustomModelMod.CUSTOM_FAKE_BLOCK.func_149633_g(mc.field_71441_e, 101, 64, 0));
		// At x 103.5 the ray passes beyond both of the table's cells, so nothing is hit.
		assertNull(mc.server.look(Vec3.func_72443_a(103.5, 64.5, -5), Vec3.func_72443_a(103.5, 64.5, 5)));
		// The lamp's selection box, half a block wide and turned by 45 degrees, is narrower than its cell.
		mc.act("use [cm-item]_lamp 160 63 0 1 0");
		// A ray along x at z 0.5 must enter the lamp's box at x 160.15, 0.15 inside the lamp's
		// cell.
		assertEquals(160.15, mc.server.look(Vec3.func_72443_a(155, 64.5, 0.5), Vec3.func_72443_a(165, 64.5, 0.5)).field_72307_f.field_72450_a, 1e-9);
		// A ray along z at x 160.05 stays inside the lamp's cell but misses its box, so it hits
		// nothing.
		assertNull(mc.server.look(Vec3.func_72443_a(160.05, 64.5, -5), Vec3.func_72443_a(160.05, 64.5, 5)));
	}

	@Test
	public void breakingAnyPartTakesTheWholeModel() {
		// The fake cell is broken first, then the main cell, and a fresh table is placed before
		// each break.
		for (String cell : new String[] { "121 64 0", "120 64 0" }) {
			mc.act("use [cm-item]_table 120 63 0 1 180");
			assertBlock(CustomModelMod.CUSTOM_FAKE_BLOCK, 121, 64, 0);
			mc.act("break " + cell);
			assertBlock(Blocks.field_150350_a, 120, 64, 0);
			assertBlock(Blocks.field_150350_a, 121, 64, 0);
			// The main cell's tile entity must be gone as well, checked on the client world.
			assertNull(mc.field_71441_e.func_147438_o(120, 64, 0));
		}
	}

	@Test
	public void aBoxStartingOnANegativeWholeNumberClaimsOnlyTheCellsItCovers() {
		CustomItemModelBlock.create("cm_test", "edge");
		mc.act("use [cm-item]_edge 140 63 0 1 0");
		// Placed at 140 with facing 0, the model claims cell 139 but not 138, so a box that starts
		// on a negative whole number takes no cell beyond that boundary.
		assertBlock(CustomModelMod.CUSTOM_FAKE_BLOCK, 139, 64, 0);
		assertBlock(Blocks.field_150350_a, 138, 64, 0);
	}

	@Test
	public void eachOfThreeDirectionsIsPlacedAndTurnedOnItsOwn() {
		BlockModelData data = CustomItemModelBlock.create("cm_test", "three").getModelData();
		// A facing of 300 with three directions must choose direction 1, which is stored as the
		// main cell's metadata.
		mc.act("use [cm-item]_three 180 63 0 1 300");
		assertEquals(1, mc.field_71441_e.func_72805_g(180, 64, 0));
		assertEquals(-210.0F, data.getDirection(1).yaw, 0.0F);
	}

	@Test
	public void aCellHoldingAnotherKindOfTileEntityIsNoPartOfAModel() {
		World world = mc.server.world;
		// The anonymous BlockContainer gives a plain TileEntity, so the cell holds a tile entity
		// that is neither of the mod's kinds.
		world.func_147465_d(200, 64, 0, new BlockContainer(Material.field_151576_e) {
			@Override
			public TileEntity func_149915_a(World world, int meta) {
				return new TileEntity();
			}
		}, 0, 3);
		assertFalse(CustomBlockUtils.isValidPartOfModel(world, 200, 64, 0));
	}

	/**
	 * Boxes are compared through toString, so every coordinate must match exactly as printed.
	 */
	private static void assertBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, AxisAlignedBB box) {
		assertEquals(box.toString(), AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ).toString(), box.toString());
	}
}
