/*
 * Makes hostile mobs harder through Bukkit event handlers on one plugin object. The constructor
 * builds four shared armour sets before any event arrives, and onEnable registers the object as
 * its own listener. Every handler first checks the "Enabled" flag and the optional world list.
 * onSpawn equips and buffs new mobs, and onHit boosts melee effects on players. onTarget starts
 * repeating attack tasks and spawns recruits. onDie splits slimes and prunes the shared
 * triggeredZombiePiglins list, and onShoot speeds up ghast fireballs.
 */
package me.Tellera.ImpossibleMobs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Drowned;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Evoker;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.PiglinBrute;
import org.bukkit.entity.Pillager;
import org.bukkit.entity.Player;
import org.bukkit.entity.Ravager;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Spider;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Vindicator;
import org.bukkit.entity.Witch;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zoglin;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Registering this object as the listener is what routes every @EventHandler method below
		// to it; without this call none of the mob changes run.
		this.getServer().getPluginManager().registerEvents(this, this);
		// getCommand returns null when the plugin description does not declare "impossiblemobs",
		// so that declaration must exist or enabling fails here. The executor is an Enable built
		// with this plugin.
		this.getCommand("impossiblemobs").setExecutor(new Enable(this));
		// Writes the default only when the key is absent, so a saved false survives restarts.
		// getBoolean("Enabled") in the handlers reads this value.
		if(this.getConfig().get("Enabled") == null) {
			this.getConfig().set("Enabled", true);
			this.saveConfig();
		}
	}
	@Override
	public void onDisable() {
	}
	@EventHandler
	public void onSpawn(CreatureSpawnEvent event) {
		// Same gate as every handler: skip when "Enabled" is false, or when "LimitWorlds" is true
		// and the entity's world name is not in "Enabled Worlds". For example, with LimitWorlds
		// true and the list ["world"], a spawn in "world_nether" is left untouched.
		List<String> EnabledWorlds = this.getConfig().getStringList("Enabled Worlds");
		if(!this.getConfig().getBoolean("Enabled") || (this.getConfig().getBoolean("LimitWorlds") && !EnabledWorlds.contains(event.getEntity().getWorld().getName())))
		return;
		
		Entity entity = event.getEntity();
		// Husks and zombie villagers are Zombie subtypes, so one cast covers all three types.
		// Armour arrays run boots, leggings, chestplate, helmet, which is the order
		// setArmorContents expects.
		if(entity.getType() == EntityType.ZOMBIE || entity.getType() == EntityType.ZOMBIE_VILLAGER || entity.getType() == EntityType.HUSK) {
			Zombie zombie = (Zombie) event.getEntity();
			zombie.getEquipment().setArmorContents(zombieArmor);
			// A drop chance of 0 means the gear never drops on death, so players cannot farm it.
			zombie.getEquipment().setHelmetDropChance(0);
			zombie.getEquipment().setChestplateDropChance(0);
			zombie.getEquipment().setLeggingsDropChance(0);
			zombie.getEquipment().setBootsDropChance(0);
			// getZombieSword builds a new stack on each call, so each zombie holds its own sword.
			zombie.getEquipment().setItemInMainHand(getZombieSword());
			zombie.getEquipment().setItemInMainHandDropChance(0);			
		}
		// Strays are a Skeleton subtype, so the same cast and gear apply to both.
		if(entity.getType() == EntityType.SKELETON || entity.getType() == EntityType.STRAY) {
		Skeleton skeleton = (Skeleton) event.getEntity();
		skeleton.getEquipment().setArmorContents(skeletonArmor);
		skeleton.getEquipment().setItemInMainHand(getBow());
		skeleton.getEquipment().setItemInMainHandDropChance(0);
		skeleton.getEquipment().setHelmetDropChance(0);
		skeleton.getEquipment().setChestplateDropChance(0);
		skeleton.getEquipment().setLeggingsDropChance(0);
		skeleton.getEquipment().setBootsDropChance(0);
		}
		if(entity.getType() == EntityType.CREEPER) {
		Creeper creeper = (Creeper) event.getEntity();
		// Radius 20 and the powered flag enlarge the blast, and a maximum fuse of 1 tick makes it
		// go off almost as soon as it starts to ignite.
		creeper.setExplosionRadius(20);
		creeper.setPowered(true);
		creeper.setMaxFuseTicks(1);
		}
		if(entity.getType() == EntityType.SILVERFISH) {
			Silverfish silverfish = (Silverfish) event.getEntity();
			// Max health must be raised before setHealth, because Bukkit rejects a health value
			// above the current maximum.
			silverfish.setMaxHealth(100);
			silverfish.setHealth(100);
			Location loc = entity.getLocation();
			World world = loc.getWorld();
			// Extra silverfish come from world.spawnEntity, which reports SpawnReason.CUSTOM, so
			// they reach this handler again but fall in the first branch and add nothing. This
			// stops the spawning from repeating. A silverfish from an infested block adds 2 more,
			// and any other non-custom spawn adds 11, making 12 in total.
			if(event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM || event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SILVERFISH_BLOCK) {
				if(event.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM) {
					world.spawnEntity(loc, entity.getType());
					world.spawnEntity(loc, entity.getType());
				}
			} else {
			for(int x=0;x<11;x++) {
				world.spawnEntity(loc, entity.getType());
			}
			}
		}
		if(entity.getType() == EntityType.SPIDER) {
			Spider spider = (Spider) event.getEntity();
			// The spider is removed and a cave spider takes its place. That spawn passes through
			// onSpawn again and gets the cave spider buffs below.
			spider.remove();
			Location loc = entity.getLocation();
			World world = loc.getWorld();
			world.spawnEntity(loc, EntityType.CAVE_SPIDER);
		}
		if(entity.getType() == EntityType.CAVE_SPIDER) {
			CaveSpider cavespider = (CaveSpider) event.getEntity();
			// The duration is 1000000000 ticks and amplifier 5 is Speed VI. The true flag marks
			// the effect as ambient.
			cavespider.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000000, 5,true));
			cavespider.setMaxHealth(40);
			cavespider.setHealth(40);
		}
		if(entity.getType() == EntityType.PHANTOM) {
			Phantom phantom = (Phantom) entity;
			// Size scales the phantom's body, and health is set to 50 after the maximum for the
			// reason given at the silverfish.
			phantom.setSize(10);
			phantom.setMaxHealth(50);
			phantom.setHealth(50);
		}
		if(entity.getType() == EntityType.DROWNED) {
			Drowned drowned = (Drowned) event.getEntity();
			drowned.getEquipment().setArmorContents(drownedArmor);
			drowned.getEquipment().setHelmetDropChance(0);
			drowned.getEquipment().setChestplateDropChance(0);
			drowned.getEquipment().setLeggingsDropChance(0);
			drowned.getEquipment().setBootsDropChance(0);
			drowned.getEquipment().setItemInMainHand(getTrident());
			drowned.getEquipment().setItemInMainHandDropChance(0);
		}
		if(entity.getType() == EntityType.WITHER_SKELETON) {
			WitherSkeleton witherSkeleton = (WitherSkeleton) entity;
			witherSkeleton.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000000, 5,true));
		}
		if(entity.getType() == EntityType.ZOGLIN) {
			Zoglin zoglin = (Zoglin) entity;
			zoglin.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000000, 5,true));
		}
		if(entity.getType() == EntityType.RAVAGER) {
			Ravager ravager = (Ravager) entity;
			ravager.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000000, 5,true));
		}
		if(entity.getType() == EntityType.VEX) {
			Vex vex = (Vex) entity;
			World world = vex.getWorld();
			Location loc = vex.getLocation();
			// The loop bound is drawn again on every check, so spawning stops the first time a
			// fresh draw from 0 to 10 is not above x. Extra vexes spawn with reason CUSTOM, so
			// they never add more vexes.
			for(int x=0;x<ThreadLocalRandom.current().nextInt(0,11);x++) {
			if(event.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM) {
			world.spawnEntity(loc, EntityType.VEX);
			}
			}
		}
		if(entity.getType() == EntityType.EVOKER) {
			Evoker evoker = (Evoker) entity;
			evoker.setMaxHealth(100);
			evoker.setHealth(100);
		}
		if(entity.getType() == EntityType.VINDICATOR) {
			Vindicator vindicator = (Vindicator) entity;
			vindicator.getEquipment().setItemInMainHand(getAxe());
			vindicator.getEquipment().setItemInMainHandDropChance(0);
			vindicator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000000, 5,true));
		}
		if(entity.getType() == EntityType.ENDER_DRAGON) {
			EnderDragon enderdragon = (EnderDragon) entity;
			// The maximum is tripled and health is set to 600. This fills the bar exactly when the
			// maximum started at 200.
			enderdragon.setMaxHealth(enderdragon.getMaxHealth()*3);
			enderdragon.setHealth(200*3);
		}
		
	} List<String> triggeredPiglins = new ArrayList<String>();
	/**
	 * Holds UUID strings, so a mob recruits only on its first player target. Zombified piglins and
	 * piglin brutes share this list, and onDie removes dead entries. Piglins use triggeredPiglins
	 * instead.
	 */
	List<String> triggeredZombiePiglins = new ArrayList<String>();
	@EventHandler
	public void onDie(EntityDeathEvent event) {
		List<String> EnabledWorlds = this.getConfig().getStringList("Enabled Worlds");
		if(!this.getConfig().getBoolean("Enabled") || (this.getConfig().getBoolean("LimitWorlds") && !EnabledWorlds.contains(event.getEntity().getWorld().getName())))
		return;
		Entity entity = event.getEntity();
		Location loc = entity.getLocation();
		World world = loc.getWorld();
		
		// getLastDamageCause can be null for deaths without a recorded cause. It prints as null
		// then, and the slime branch spawns nothing extra.
		System.out.println(entity.getLastDamageCause());
		// A slime or magma cube killed by a direct entity attack spawns one more of its type at
		// the death spot. That copy takes the game's default size, and killing it in melee spawns
		// another.
		if(entity.getType() == EntityType.SLIME || entity.getType() == EntityType.MAGMA_CUBE) {
				if(entity.getLastDamageCause() != null && entity.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
					world.spawnEntity(loc, entity.getType());				
				}
		}
		// iterate over a copy so entries can be removed inside the loop
		for(String loopUUID:new ArrayList<String>(triggeredZombiePiglins)) {
			// Each stored UUID is matched against every entity in the dying entity's world, so one
			// death costs list size times entity count. Only entities found and already dead are
			// removed. Entries in other worlds stay.
			for(Entity loopEntity:world.getEntities()) {
				if(loopEntity.getUniqueId().toString().equals(loopUUID)) {
					if(loopEntity.isDead()) {
					triggeredZombiePiglins.remove(loopUUID);
					}
				}
			}
		}
		
	}
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent event) {
		List<String> EnabledWorlds = this.getConfig().getStringList("Enabled Worlds");
		if(!this.getConfig().getBoolean("Enabled") || (this.getConfig().getBoolean("LimitWorlds") && !EnabledWorlds.contains(event.getEntity().getWorld().getName())))
		return;
		Entity entity = event.getEntity();		
		// Only players get these extras, and each branch keys on the damager's type.
		if(entity instanceof Player) {
			Player player = (Player) event.getEntity();
			if(event.getDamager().getType() == EntityType.CAVE_SPIDER) {
				// Durations are in ticks at 20 per second, so 1200 is one minute of Wither II, and
				// weakness amplifier 0 is level I.
				player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,1200,1,false));
				player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,3600,1,false));
				player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,600,1,false));
				player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,3600,0,false));
				player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,1200,1,false));				
			}
			if(event.getDamager().getType() == EntityType.PHANTOM) {
				// The push follows the phantom's facing scaled by 10, with Y then set to 3 to lift
				// the player. Doubling turns a 4-point hit into 8.
				player.setVelocity(event.getDamager().getLocation().getDirection().multiply(10).setY(3));
				event.setDamage(event.getDamage()*2);
			}
			if(event.getDamager().getType() == EntityType.WITHER_SKELETON) {
				player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,600,4,false));
			}
			if(event.getDamager().getType() == EntityType.ZOGLIN) {
				// Y is set to 1000 after scaling, so the upward launch outweighs the horizontal
				// push of 20 times the facing.
				player.setVelocity(event.getDamager().getLocation().getDirection().multiply(20).setY(1000));
				event.setDamage(event.getDamage()*2);
			}
			if(event.getDamager().getType() == EntityType.RAVAGER) {
				player.setVelocity(event.getDamager().getLocation().getDirection().multiply(10).setY(5));
				event.setDamage(event.getDamage()*2);
			}
		if(event.getDamager().getType() == EntityType.GUARDIAN || event.getDamager().getType() == EntityType.ELDER_GUARDIAN) {
			// Multiplies the hit by 100, so a 6-point hit becomes 600.
			event.setDamage(event.getDamage()*100);
		}
		}
	}
	@EventHandler
	public void onTarget(EntityTargetEvent event) throws InterruptedException {
		List<String> EnabledWorlds = this.getConfig().getStringList("Enabled Worlds");
		if(!this.getConfig().getBoolean("Enabled") || (this.getConfig().getBoolean("LimitWorlds") && !EnabledWorlds.contains(event.getEntity().getWorld().getName())))
		return;
		
		List<String> triggeredEnderman = new ArrayList<String>();
		if(event.getEntity().getType() == EntityType.ENDERMAN) {
			if(event.getTarget() instanceof Player) {
				// Cancelling the target stops the normal chase, and turning the AI off holds the
				// enderman in place for the countdown.
				event.setCancelled(true);
				Enderman enderman = (Enderman) event.getEntity();
				enderman.setAI(false);
				Location loc = enderman.getLocation();
				World world = loc.getWorld();
				// A volume of 1000000 lets the sound carry far beyond the usual hearing range.
				world.playSound(loc, Sound.ENTITY_ENDERMAN_STARE, 1000000, 1);
				JavaPlugin plugin = this;
				if(triggeredEnderman.contains(event.getTarget().getUniqueId().toString())) {
					
				} else {
				triggeredEnderman.add(event.getTarget().getUniqueId().toString());
				// Runs at once and then every 10 ticks. Each run plays a scream, shows 100
				// particles and increments count. The sounds and the blast use loc, captured when
				// targeting began.
				new BukkitRunnable() {
					int count=0;
					public void run() {
						   if (enderman.isDead()) {
						      cancel();
						   }
						// count reaches 6 on the seventh run, 60 ticks after the start. The blast
						// is then scheduled 10 ticks later, 70 ticks in all.
						if(count == 6) {
							world.playSound(loc, Sound.ENTITY_ENDERMAN_DEATH, 1000000, 1);
							new BukkitRunnable() {
								public void run() {
									// Power 20 at the saved location.
									world.createExplosion(loc, 20);
									triggeredEnderman.clear();
								}
							}.runTaskLater(plugin, 10);
							// cancel only stops later runs, so this run still plays the scream and
							// particles below before it returns.
							cancel();							
							}
						world.playSound(loc, Sound.ENTITY_ENDERMAN_SCREAM, 1000000, 1);
						world.spawnParticle(Particle.SPELL_WITCH, loc, 100);
						count++;
					}
				}.runTaskTimer(plugin, 0L, 10);
				}
			}
		}
		// A new task starts on every blaze targeting event and fires every 5 ticks. The identity
		// check on the target retires older tasks once the blaze switches targets.
		if(event.getEntity().getType() == EntityType.BLAZE) {
			Blaze blaze = (Blaze) event.getEntity();
			new BukkitRunnable() {
			public void run() {
				// The task ends once the blaze dies or takes another target, which starts a task
				// of its own.
				if(blaze.isDead() || blaze.getTarget() != event.getTarget()) {
					cancel();
					return;
				}
				try {
				// Exceptions inside the try are discarded, so a null target, or a target in
				// another world where distance throws, only makes that run do nothing.
				double distance = event.getEntity().getLocation().distance(event.getTarget().getLocation());
				// Out of range it simply skips each run.
				if(distance < 50) {
					// Teleporting to its own spot with a new direction turns the blaze to face the
					// target before it shoots.
					blaze.teleport(blaze.getLocation().setDirection(event.getTarget().getLocation().subtract(blaze.getLocation()).toVector()));
					Vector dir = blaze.getLocation().getDirection();
					
					// Each axis gets random jitter. For example, facing (1, 0, 0) becomes X in [1,
					// 1.1), Y in [-0.25, -0.05) and Z in [0, 0.1), so shots spread and dip
					// slightly.
					dir.setX(dir.getX() + ThreadLocalRandom.current().nextDouble()/10);
					dir.setY(dir.getY() + ThreadLocalRandom.current().nextDouble()/5);
					dir.setY(dir.getY() - 0.25);
					dir.setZ(dir.getZ() + ThreadLocalRandom.current().nextDouble()/10);
					// launchProjectile fires from the blaze, and setDirection then points the
					// fireball along the jittered vector.
					SmallFireball smallFireball = blaze.launchProjectile(SmallFireball.class);
					smallFireball.setDirection(dir);					
				}
										}catch(Exception e) {
				
			}
			}
			}.runTaskTimer(this, 0L, 5);
		}
		// Only player targets lead to recruiting.
		if(event.getEntity().getType() == EntityType.PIGLIN) {
			if(event.getTarget() instanceof Player) {
				Piglin piglin = (Piglin) event.getEntity();
				Location loc = piglin.getLocation();
				World world = loc.getWorld();
				Location randomLoc = loc.clone();
				// The UUID is stored before any spawning, so later target events from the same
				// piglin do nothing here.
				if(triggeredPiglins.contains(event.getEntity().getUniqueId().toString())) {		
								
				} else {
					triggeredPiglins.add(event.getEntity().getUniqueId().toString());
				// Recruits carry the "Recruit" tag and never recruit, which keeps recruiting from
				// growing without limit.
				if(event.getEntity().getScoreboardTags().contains("Recruit")) {
				
				} else {
					  // The bound is redrawn on each check, as in the vex loop.
					  for(int x=0;x<ThreadLocalRandom.current().nextInt(0,11);x++) {
						  	// Each recruit's spot is searched afresh from the last one found.
						  	Boolean safeLoc = false;
						  	Boolean foundAir = false;
						  	Boolean notBlock = true;
						  	int maxY = 0;
						  	int minY = 5;
						  	// Offsets of -5 to 5 are added to the previous randomLoc and not to
						  	// loc, so successive recruits can drift further from the piglin.
						  	randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
							randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
						  while(safeLoc == false) {
							// Steps down one block first. A solid block there means climbing to
							// find room, and air means descending to find a floor.
							randomLoc.setY(randomLoc.getY()-1);
							if(randomLoc.getBlock().getType() != Material.AIR) {
							// Climbs one block per try and accepts the first air block that has
							// air above it, a two-high space. For example, with ground at Y=63,
							// from 64 the search drops to 63 (solid), rises to 64 (air) and checks
							// 65 (air), so it settles at 64.
							while(foundAir == false) {
								if(maxY != 5) {									
								randomLoc.setY(randomLoc.getY()+1);
								if(randomLoc.getBlock().getType() == Material.AIR) {
									randomLoc.setY(randomLoc.getY()+1);
									if(randomLoc.getBlock().getType() == Material.AIR) {
										randomLoc.setY(randomLoc.getY()-1);
										safeLoc = true;
										foundAir = true;
									} else {
										randomLoc.setY(randomLoc.getY()-1);
										maxY = maxY + 1;
									}
								} else {
									maxY = maxY + 1;
								}
								} else {
									// After 5 failed climbs it moves to a new X and Z offset,
									// resets Y to the piglin's height and starts the count again.
									randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
									randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
									randomLoc.setY(loc.getY());
									maxY = 0;
								}
							}
							} else {
								// Descends up to 5 blocks and stands on the first non-air block
								// found. Over a pit with its floor at Y=60, the search goes from
								// 63 through 62 and 61 to 60, then lands at 61.
								while(notBlock == true) {
									if(minY != 0) {
										randomLoc.setY(randomLoc.getY()-1);
										if(randomLoc.getBlock().getType() != Material.AIR) {
											randomLoc.setY(randomLoc.getY()+1);
											notBlock = false;
											safeLoc = true;
										} else {
											minY = minY - 1;
										}
									} else {
										// If 5 steps find no floor, it moves sideways, resets Y to
										// the piglin's height and keeps descending from there.
										randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
										randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
										randomLoc.setY(loc.getY());
										minY = 5;
									}
								}
							}
						  }
						  // Both search loops exit only after setting safeLoc, so a spawn follows
						  // every finished search.
						  if(safeLoc==true) {
						  
						  // The recruit spawns at randomLoc, and it is tagged, armoured and given 40
						  // health. Its armour drop chances are 0, so it yields no gear.
						  Piglin piglinRecruit = (Piglin)world.spawnEntity(randomLoc,EntityType.PIGLIN);
						  piglinRecruit.addScoreboardTag("Recruit");
						  // The shared golden set, with drop chances cleared, as for zombies.
						  piglinRecruit.getEquipment().setArmorContents(piglinArmor);
						  piglinRecruit.getEquipment().setHelmetDropChance(0);
						  piglinRecruit.getEquipment().setChestplateDropChance(0);
						  piglinRecruit.getEquipment().setLeggingsDropChance(0);
						  piglinRecruit.getEquipment().setBootsDropChance(0);
						  piglinRecruit.setAdult();
						  // Amplifier 1 is Strength II, and 40 health is set after the maximum, as
						  // elsewhere.
						  piglinRecruit.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000000, 1,true));
						  piglinRecruit.setMaxHealth(40);
						  piglinRecruit.setHealth(40);
						  
						  }
					  }
					}
			}
		}
		}
		// Same flow as piglins, but tracked in triggeredZombiePiglins so onDie can clear entries.
		if(event.getEntity().getType() == EntityType.ZOMBIFIED_PIGLIN) {
			if(event.getTarget() instanceof Player) {
				PigZombie zombiePiglin = (PigZombie) event.getEntity();
				Location loc = zombiePiglin.getLocation();
				World world = loc.getWorld();
				Location randomLoc = loc.clone();
				if(triggeredZombiePiglins.contains(event.getEntity().getUniqueId().toString())) {		
					
				} else {
					triggeredZombiePiglins.add(event.getEntity().getUniqueId().toString());
				if(event.getEntity().getScoreboardTags().contains("Recruit")) {
				
				} else {
					  for(int x=0;x<ThreadLocalRandom.current().nextInt(0,11);x++) {
						  	Boolean safeLoc = false;
						  	Boolean foundAir = false;
						  	Boolean notBlock = true;
						  	int maxY = 0;
						  	int minY = 5;
						  	randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
							randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
						  while(safeLoc == false) {
							randomLoc.setY(randomLoc.getY()-1);
							if(randomLoc.getBlock().getType() != Material.AIR) {
							while(foundAir == false) {
								if(maxY != 5) {									
								randomLoc.setY(randomLoc.getY()+1);
								if(randomLoc.getBlock().getType() == Material.AIR) {
									randomLoc.setY(randomLoc.getY()+1);
									if(randomLoc.getBlock().getType() == Material.AIR) {
										randomLoc.setY(randomLoc.getY()-1);
										safeLoc = true;
										foundAir = true;
									} else {
										randomLoc.setY(randomLoc.getY()-1);
										maxY = maxY + 1;
									}
								} else {
									maxY = maxY + 1;
								}
								} else {
									randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
									randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
									randomLoc.setY(loc.getY());
									maxY = 0;
								}
							}
							} else {
								while(notBlock == true) {
									if(minY != 0) {
										randomLoc.setY(randomLoc.getY()-1);
										if(randomLoc.getBlock().getType() != Material.AIR) {
											randomLoc.setY(randomLoc.getY()+1);
											notBlock = false;
											safeLoc = true;
										} else {
											minY = minY - 1;
										}
									} else {
										randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
										randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
										randomLoc.setY(loc.getY());
										minY = 5;
									}
								}
							}
						  }
						  if(safeLoc==true) {
						  
						  PigZombie zombiePiglinRecruit = (PigZombie)world.spawnEntity(randomLoc,EntityType.ZOMBIFIED_PIGLIN);
						  zombiePiglinRecruit.addScoreboardTag("Recruit");
						  zombiePiglinRecruit.getEquipment().setArmorContents(piglinArmor);
						  zombiePiglinRecruit.getEquipment().setHelmetDropChance(0);
						  zombiePiglinRecruit.getEquipment().setChestplateDropChance(0);
						  zombiePiglinRecruit.getEquipment().setLeggingsDropChance(0);
						  zombiePiglinRecruit.getEquipment().setBootsDropChance(0);
						  zombiePiglinRecruit.setAdult();
						  zombiePiglinRecruit.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000000, 1,true));
						  zombiePiglinRecruit.setMaxHealth(40);
						  zombiePiglinRecruit.setHealth(40);
						  
						  }
					  }
					}
			}
		}
		}
		// Brutes also record their UUID in triggeredZombiePiglins, sharing its pruning in onDie.
		if(event.getEntity().getType() == EntityType.PIGLIN_BRUTE) {
			if(event.getTarget() instanceof Player) {
				PiglinBrute piglinBrute = (PiglinBrute) event.getEntity();
				Location loc = piglinBrute.getLocation();
				World world = loc.getWorld();
				Location randomLoc = loc.clone();
				if(triggeredZombiePiglins.contains(event.getEntity().getUniqueId().toString())) {		
					
				} else {
					triggeredZombiePiglins.add(event.getEntity().getUniqueId().toString());
				if(event.getEntity().getScoreboardTags().contains("Recruit")) {
				
				} else {
					  for(int x=0;x<ThreadLocalRandom.current().nextInt(0,11);x++) {
						  	Boolean safeLoc = false;
						  	Boolean foundAir = false;
						  	Boolean notBlock = true;
						  	int maxY = 0;
						  	int minY = 5;
						  	randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
							randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
						  while(safeLoc == false) {
							randomLoc.setY(randomLoc.getY()-1);
							if(randomLoc.getBlock().getType() != Material.AIR) {
							while(foundAir == false) {
								if(maxY != 5) {									
								randomLoc.setY(randomLoc.getY()+1);
								if(randomLoc.getBlock().getType() == Material.AIR) {
									randomLoc.setY(randomLoc.getY()+1);
									if(randomLoc.getBlock().getType() == Material.AIR) {
										randomLoc.setY(randomLoc.getY()-1);
										safeLoc = true;
										foundAir = true;
									} else {
										randomLoc.setY(randomLoc.getY()-1);
										maxY = maxY + 1;
									}
								} else {
									maxY = maxY + 1;
								}
								} else {
									randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
									randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
									randomLoc.setY(loc.getY());
									maxY = 0;
								}
							}
							} else {
								while(notBlock == true) {
									if(minY != 0) {
										randomLoc.setY(randomLoc.getY()-1);
										if(randomLoc.getBlock().getType() != Material.AIR) {
											randomLoc.setY(randomLoc.getY()+1);
											notBlock = false;
											safeLoc = true;
										} else {
											minY = minY - 1;
										}
									} else {
										randomLoc.setX(randomLoc.getX()+ThreadLocalRandom.current().nextInt(-5,6));
										randomLoc.setZ(randomLoc.getZ()+ThreadLocalRandom.current().nextInt(-5,6));
										randomLoc.setY(loc.getY());
										minY = 5;
									}
								}
							}
						  }
						  if(safeLoc==true) {
						  
						  PiglinBrute piglinBruteRecruit = (PiglinBrute)world.spawnEntity(randomLoc,EntityType.PIGLIN_BRUTE);
						  piglinBruteRecruit.addScoreboardTag("Recruit");
						  piglinBruteRecruit.getEquipment().setArmorContents(piglinArmor);
						  piglinBruteRecruit.getEquipment().setHelmetDropChance(0);
						  piglinBruteRecruit.getEquipment().setChestplateDropChance(0);
						  piglinBruteRecruit.getEquipment().setLeggingsDropChance(0);
						  piglinBruteRecruit.getEquipment().setBootsDropChance(0);
						  piglinBruteRecruit.setAdult();
						  piglinBruteRecruit.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000000, 1,true));
						  piglinBruteRecruit.setMaxHealth(40);
						  piglinBruteRecruit.setHealth(40);
						  
						  }
					  }
					}
			}
		}
		}
		// Same task structure as the blaze, firing every 10 ticks.
		if(event.getEntity().getType() == EntityType.PILLAGER) {
			Pillager pillager = (Pillager) event.getEntity();
			new BukkitRunnable() {
			public void run() {
				// The task ends as the blaze's does.
				if(pillager.isDead() || pillager.getTarget() != event.getTarget()) {
					cancel();
					return;
				}
				try {
				double distance = event.getEntity().getLocation().distance(event.getTarget().getLocation());
				if(distance < 50) {
					pillager.teleport(pillager.getLocation().setDirection(event.getTarget().getLocation().subtract(pillager.getLocation()).toVector()));
					Vector dir = pillager.getLocation().getDirection();					
					dir.setX(dir.getX() + ThreadLocalRandom.current().nextDouble()/10);
					dir.setY(dir.getY() + ThreadLocalRandom.current().nextDouble()/5);
					dir.setY(dir.getY() - 0.25);
					dir.setZ(dir.getZ() + ThreadLocalRandom.current().nextDouble()/10);
					Arrow arrow = pillager.launchProjectile(Arrow.class);
					arrow.getLocation().setDirection(dir);
					// multiply scales dir in place, giving the arrow five times the jittered
					// direction as its speed.
					arrow.setVelocity(dir.multiply(5));
					World world = pillager.getWorld();
					world.playSound(pillager.getLocation(), Sound.ITEM_CROSSBOW_SHOOT, 1.0f, 1.0f);
				}
				} catch(Exception e) {
				}
			}
			}.runTaskTimer(this, 0L, 10);
		}
		// A splash potion every 40 ticks, two seconds, thrown along the jittered direction at unit
		// speed.
		if(event.getEntity().getType() == EntityType.WITCH) {
			Witch witch = (Witch) event.getEntity();
			new BukkitRunnable() {
			public void run() {
				if(witch.isDead() || witch.getTarget() != event.getTarget()) {
					cancel();
					return;
				}
				try {
				double distance = event.getEntity().getLocation().distance(event.getTarget().getLocation());
				if(distance < 50) {
					witch.teleport(witch.getLocation().setDirection(event.getTarget().getLocation().subtract(witch.getLocation()).toVector()));
					Vector dir = witch.getLocation().getDirection();					
					dir.setX(dir.getX() + ThreadLocalRandom.current().nextDouble()/10);
					dir.setY(dir.getY() + ThreadLocalRandom.current().nextDouble()/5);
					dir.setY(dir.getY() - 0.25);
					dir.setZ(dir.getZ() + ThreadLocalRandom.current().nextDouble()/10);
					ThrownPotion potion = witch.launchProjectile(ThrownPotion.class);
					// Each throw calls getPotion, so each potion gets a fresh random effect.
					potion.setItem(getPotion());
					potion.setVelocity(dir);
				}
				} catch(Exception e) {
				}
			}
			}.runTaskTimer(this, 0L, 40);
		}
	}
	@EventHandler
	public void onShoot(ProjectileLaunchEvent event) {
		List<String> EnabledWorlds = this.getConfig().getStringList("Enabled Worlds");
		if(!this.getConfig().getBoolean("Enabled") || (this.getConfig().getBoolean("LimitWorlds") && !EnabledWorlds.contains(event.getEntity().getWorld().getName())))
		return;
		
		// Only fireballs shot by ghasts change. Velocity becomes ten times the fireball's
		// direction, and yield 10 enlarges the explosion.
		if(event.getEntity().getType() == EntityType.FIREBALL) {
			Fireball fireball = (Fireball) event.getEntity();
			if(fireball.getShooter() instanceof Ghast) {
				fireball.setVelocity(fireball.getDirection().multiply(10));
				fireball.setYield(10);
				
			}
			
		}
		
	}
	
	
	
	
	
	/**
	 * Built once in the constructor and passed to every matching spawn. Index 0 is boots and index
	 * 3 is the helmet.
	 */
	ItemStack[] zombieArmor = new ItemStack[4];
	ItemStack[] drownedArmor;
	ItemStack[] skeletonArmor;
	ItemStack[] piglinArmor;
	/**
	 * Field initializers run before this body, which is why zombieArmor already holds its array
	 * here while the other three are created below.
	 */
	public Main() {
		zombieArmor[0] = new ItemStack(Material.NETHERITE_BOOTS);
		// addEnchantment checks the level against the enchantment's maximum, and 4 is Protection's
		// top level. The weapon getters use meta.addEnchant with the ignore flag to go beyond such
		// limits.
		zombieArmor[0].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		zombieArmor[0].getItemMeta().setUnbreakable(true);
		
		zombieArmor[1] = new ItemStack(Material.NETHERITE_LEGGINGS);
		zombieArmor[1].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		zombieArmor[1].getItemMeta().setUnbreakable(true);
		
		zombieArmor[2] = new ItemStack(Material.NETHERITE_CHESTPLATE);
		zombieArmor[2].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		zombieArmor[2].getItemMeta().setUnbreakable(true);
		
		zombieArmor[3] = new ItemStack(Material.NETHERITE_HELMET);
		zombieArmor[3].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		zombieArmor[3].getItemMeta().setUnbreakable(true);
		
		
		
		// Diamond set for drowned, built like the zombie set.
		drownedArmor = new ItemStack[4];
		drownedArmor[0] = new ItemStack(Material.DIAMOND_BOOTS);
		drownedArmor[0].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		drownedArmor[0].getItemMeta().setUnbreakable(true);
		
		drownedArmor[1] = new ItemStack(Material.DIAMOND_LEGGINGS);
		drownedArmor[1].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		drownedArmor[1].getItemMeta().setUnbreakable(true);
		
		drownedArmor[2] = new ItemStack(Material.DIAMOND_CHESTPLATE);
		drownedArmor[2].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		drownedArmor[2].getItemMeta().setUnbreakable(true);
		
		drownedArmor[3] = new ItemStack(Material.DIAMOND_HELMET);
		drownedArmor[3].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		drownedArmor[3].getItemMeta().setUnbreakable(true);
		
		// Iron set for skeletons and strays.
		skeletonArmor = new ItemStack[4];
		skeletonArmor[0] = new ItemStack(Material.IRON_BOOTS);
		skeletonArmor[0].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		skeletonArmor[0].getItemMeta().setUnbreakable(true);
		
		skeletonArmor[1] = new ItemStack(Material.IRON_LEGGINGS);
		skeletonArmor[1].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		skeletonArmor[1].getItemMeta().setUnbreakable(true);
		
		skeletonArmor[2] = new ItemStack(Material.IRON_CHESTPLATE);
		skeletonArmor[2].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		skeletonArmor[2].getItemMeta().setUnbreakable(true);
		
		skeletonArmor[3] = new ItemStack(Material.IRON_HELMET);
		skeletonArmor[3].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		skeletonArmor[3].getItemMeta().setUnbreakable(true);
		
		// Golden set, shared by all three piglin recruit types.
		piglinArmor = new ItemStack[4];
		piglinArmor[0] = new ItemStack(Material.GOLDEN_BOOTS);
		piglinArmor[0].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		piglinArmor[0].getItemMeta().setUnbreakable(true);
		
		piglinArmor[1] = new ItemStack(Material.GOLDEN_LEGGINGS);
		piglinArmor[1].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		piglinArmor[1].getItemMeta().setUnbreakable(true);
		
		piglinArmor[2] = new ItemStack(Material.GOLDEN_CHESTPLATE);
		piglinArmor[2].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		piglinArmor[2].getItemMeta().setUnbreakable(true);
		
		piglinArmor[3] = new ItemStack(Material.GOLDEN_HELMET);
		piglinArmor[3].addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		piglinArmor[3].getItemMeta().setUnbreakable(true);
	}

	/**
	 * Sharpness 10 and Fire Aspect 5 exceed normal limits, which the true flag allows. The meta
	 * must be set back on the stack for the changes to take effect.
	 */
	public ItemStack getZombieSword() {
		ItemStack zombieSword = new ItemStack(Material.NETHERITE_SWORD);
		ItemMeta meta = zombieSword.getItemMeta();
		meta.addEnchant(Enchantment.DAMAGE_ALL, 10, true);
		meta.addEnchant(Enchantment.FIRE_ASPECT, 5, true);
		meta.setUnbreakable(true);
		zombieSword.setItemMeta(meta);
		return zombieSword;
	}
	/**
	 * Impaling 5 on an unbreakable trident, given to each drowned as it spawns.
	 */
	public ItemStack getTrident() {
		ItemStack trident = new ItemStack(Material.TRIDENT);
		ItemMeta meta = trident.getItemMeta();
		meta.addEnchant(Enchantment.IMPALING, 5, true);
		meta.setUnbreakable(true);
		trident.setItemMeta(meta);
		return trident;
	}
	/**
	 * Power 20 and Punch 50 with the level check ignored.
	 */
	public ItemStack getBow() {
		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta meta = bow.getItemMeta();
		meta.addEnchant(Enchantment.ARROW_DAMAGE, 20, true);
		meta.addEnchant(Enchantment.ARROW_KNOCKBACK, 50, true);
		meta.setUnbreakable(true);
		bow.setItemMeta(meta);
		return bow;
	}
	/**
	 * Sharpness 20 on a netherite axe for vindicators.
	 */
	public ItemStack getAxe() {
		ItemStack axe = new ItemStack(Material.NETHERITE_AXE);
		ItemMeta meta = axe.getItemMeta();
		meta.addEnchant(Enchantment.DAMAGE_ALL, 20, true);
		meta.setUnbreakable(true);
		axe.setItemMeta(meta);
		return axe;
	}
	public ItemStack getPotion() {
		ItemStack potion = new ItemStack(Material.SPLASH_POTION);
		PotionMeta meta = (PotionMeta)potion.getItemMeta();
		// x is from 1 to 12, and each value selects exactly one of the 12 harmful effects below.
		int x = ThreadLocalRandom.current().nextInt(1, 13);
		if(x==1) {
			// Duration is 100 to 1999 ticks and amplifier 0 to 4. For example, x=7 with 600 and 2
			// gives Poison III for 30 seconds.
			meta.addCustomEffect(new PotionEffect(PotionEffectType.BAD_OMEN,ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==2) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.BLINDNESS,ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==3) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.CONFUSION, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if (x==4) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.HARM, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if (x==5) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.HUNGER, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==6) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.LEVITATION, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==7) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.POISON, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==8) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==9) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==10) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.UNLUCK, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==11) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.WEAKNESS, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		} else if(x==12) {
			meta.addCustomEffect(new PotionEffect(PotionEffectType.WITHER, ThreadLocalRandom.current().nextInt(100, 2000), io.netty.util.internal.ThreadLocalRandom.current().nextInt(0, 5)), true);
		}
		potion.setItemMeta(meta);
		return potion;
	}
	
	
}
