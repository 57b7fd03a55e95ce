/*
 * Checks what follows once a mob takes a target: StandInEntity.target starts it, then server.tick
 * runs the plugin's scheduled tasks as they fall due. Sounds, particles and explosions are read
 * back from the world's effects log, and projectiles are counted among the world's entities. Each
 * assertion therefore depends on the delays and periods of the plugin's tasks.
 */
package me.Tellera.ImpossibleMobs;

import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.StandInEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class TargetTest extends PluginTest {
	/**
	 * World writes each effect as its kind followed by its name, so a prefix such as "sound
	 * ENTITY_ENDERMAN_SCREAM" matches only that sound.
	 */
	long effects(String what) {
		return world.effects.stream().filter(line -> line.startsWith(what)).count();
	}

	@Test
	void anEndermanScreamsThenExplodes() {
		StandInEntity enderman = state(spawn(ENDERMAN, 5));
		enderman.target(spawn(PLAYER, 0));
		assertNull(enderman.target);
		assertEquals(false, enderman.settings.get("ai"));
		assertEquals(1, effects("sound ENTITY_ENDERMAN_STARE"));
		server.tick(70);
		// By tick 70 the seven screams, seven particles and the death sound have played, but there
		// is no explosion yet. The explosion must come by tick 90, as the last effect, at the
		// enderman's spot, with no scream after it.
		assertEquals(List.of(7L, 7L, 1L, 0L), List.of(effects("sound ENTITY_ENDERMAN_SCREAM"), effects("particle SPELL_WITCH"),
				effects("sound ENTITY_ENDERMAN_DEATH"), effects("explosion")));
		server.tick(20);
		assertEquals("explosion at world (5.0, 64.0, 0.0) power 20.0", world.effects.get(world.effects.size() - 1));
		assertEquals(7, effects("sound ENTITY_ENDERMAN_SCREAM"));
	}

	@Test
	void aBlazeFiresOnlyWhileAliveAndInRange() {
		Entity player = spawn(PLAYER, 0);
		Entity blaze = spawn(BLAZE, 10);
		state(blaze).target(player);
		// This blaze stands 60 blocks from the player and is meant to stay out of range.
		state(spawn(BLAZE, 60)).target(player);
		server.tick(6);
		assertEquals(2, count(SMALL_FIREBALL));
		StandInEntity fireball = state(all(SMALL_FIREBALL).get(0));
		assertEquals(blaze, fireball.shooter);
		// The player is at x 0 and the blaze at x 10, so a shot at the player points mostly along
		// negative x.
		assertTrue(fireball.getDirection().getX() < -0.8, "aimed at the player");
		state(blaze).target(spawn(PLAYER, 20));
		server.tick(5);
		// Exactly one more fireball in five ticks, aimed toward x 20, means the volley at the
		// first player must stop when the target changes.
		assertEquals(3, count(SMALL_FIREBALL), "the volley at the old target ends");
		assertTrue(state(all(SMALL_FIREBALL).get(2)).getDirection().getX() > 0.8, "aimed at the new target");
		state(blaze).kill();
		server.tick(10);
		assertEquals(3, count(SMALL_FIREBALL));
	}

	@Test
	void piglinsCallArmouredRecruitsOnce() {
		for(EntityType type : List.of(PIGLIN, ZOMBIFIED_PIGLIN, PIGLIN_BRUTE)) {
			Entity player = spawn(PLAYER, 0);
			long recruits = 0;
			// Calling is random, so one caller is spawned per try, up to 30, until one brings
			// recruits. The count of the type minus the callers so far gives the recruits.
			for(int tries = 0; recruits == 0 && tries < 30; tries++) {
				state(spawn(type, 3)).target(player);
				recruits = count(type) - tries - 1;
			}
			assertTrue(recruits > 0 && recruits <= 10, type + " called " + recruits);
			StandInEntity recruit = state(all(type).get(all(type).size() - 1));
			assertEquals(List.of(Set.of("Recruit"), true, 40.0, 1), List.of(recruit.tags, recruit.settings.get("adult"), recruit.health,
					recruit.effects.get(PotionEffectType.INCREASE_DAMAGE).getAmplifier()));
			MobsTest.assertArmour(recruit, "GOLDEN");
			assertEquals(World.GROUND, recruit.getLocation().getY());
			long before = count(type);
			all(type).forEach(piglin -> state(piglin).target(player));
			assertEquals(before, count(type), "recruits and callers call no one again");
			world.getEntities().forEach(Entity::remove);
		}
	}

	@Test
	void recruitsStandInTheOpenBesideTallPillars() {
		// Every other row of blocks is a pillar 8 blocks high, taller than the search climbs.
		world.solid = at -> at.getY() < World.GROUND || Math.floorMod((int) at.getX(), 2) == 1 && at.getY() < World.GROUND + 8;
		Entity player = spawn(PLAYER, 0);
		for(EntityType type : List.of(PIGLIN, ZOMBIFIED_PIGLIN, PIGLIN_BRUTE))
			for(int caller = 0; caller < 20; caller++)
				state(spawn(type, 0)).target(player);
		List<Entity> recruits = world.getEntities().stream().filter(e -> e.getScoreboardTags().contains("Recruit")).toList();
		assertTrue(recruits.size() > 20);
		for(Entity recruit : recruits) {
			assertEquals(Material.AIR, recruit.getLocation().getBlock().getType(), recruit + " inside a pillar");
			// Each recruit must stand in air and no more than one block above the ground.
			assertTrue(recruit.getLocation().getY() <= World.GROUND + 1, recruit + " far above the caller");
		}
	}

	@Test
	void pillagersShootArrowsAndWitchesThrowPotions() {
		Entity player = spawn(PLAYER, 0);
		state(spawn(PILLAGER, 10)).target(player);
		state(spawn(WITCH, 10)).target(player);
		server.tick(11);
		assertEquals(2, count(ARROW));
		assertEquals(2, effects("sound ITEM_CROSSBOW_SHOOT"));
		StandInEntity arrow = state(all(ARROW).get(0));
		assertTrue(arrow.velocity.length() > 4, "5 times the aim");
		assertEquals(1, count(SPLASH_POTION));
		server.tick(40);
		assertEquals(2, count(SPLASH_POTION));
		ItemStack potion = (ItemStack) state(all(SPLASH_POTION).get(0)).settings.get("item");
		assertEquals(1, ((PotionMeta) potion.getItemMeta()).getCustomEffects().size());
		long arrows = count(ARROW), potions = count(SPLASH_POTION);
		Entity other = spawn(PLAYER, 20);
		all(PILLAGER).forEach(pillager -> state(pillager).target(other));
		all(WITCH).forEach(witch -> state(witch).target(other));
		server.tick(40);
		// The exact totals mean only the new target draws fire after retargeting.
		assertEquals(List.of(arrows + 4, potions + 1), List.of(count(ARROW), count(SPLASH_POTION)), "only the new target is fired at");
	}
}
