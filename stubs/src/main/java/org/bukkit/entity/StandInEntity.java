// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * The state of one entity. The entity itself is a proxy of its type's interface, so the plugin's
 * casts and instanceof tests hold, and each call on it runs the method of the same name here.
 */
public class StandInEntity implements InvocationHandler {
	public final EntityType type;
	public final UUID uuid = UUID.randomUUID();
	public final Set<String> tags = new LinkedHashSet<>();
	public final EntityEquipment equipment = new EntityEquipment();
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	/** What the plugin set that has no other field: explosion radius, size, AI, yield, direction, item... */
	public final Map<String, Object> settings = new LinkedHashMap<>();
	public double health, maxHealth;
	public Vector velocity = new Vector(0, 0, 0);
	public Entity shooter, target;
	private final Server server;
	private Location location;
	private boolean dead;
	private EntityDamageEvent lastDamageCause;
	private Entity self;
	private int number;

	private StandInEntity(Server server, EntityType type, Location location) {
		this.server = server;
		this.type = type;
		this.location = location.clone();
		// Every type but the ender dragon starts at 20 here, where a real server gives each type
		// its own health, such as 16 for a spider.
		maxHealth = health = type == EntityType.ENDER_DRAGON ? 200 : 20;
	}

	/** Makes an entity at the location; one with a shooter starts moving along the shooter's facing. */
	public static Entity create(Server server, EntityType type, Location location, Entity shooter) {
		StandInEntity state = new StandInEntity(server, type, location);
		state.self = (Entity) Proxy.newProxyInstance(StandInEntity.class.getClassLoader(), new Class<?>[] {type.getEntityClass()}, state);
		state.number = server.register(state.self);
		if(shooter != null) {
			state.shooter = shooter;
			state.velocity = location.getDirection();
			state.settings.put("direction", location.getDirection());
		}
		return state.self;
	}

	public static StandInEntity of(Entity entity) {
		return (StandInEntity) Proxy.getInvocationHandler(entity);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if(method.getName().equals("equals"))
			return proxy == args[0];
		try {
			return StandInEntity.class.getMethod(method.getName(), method.getParameterTypes()).invoke(this, args);
		} catch(InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void remove() {
		dead = true;
		getWorld().remove(self);
	}

	public boolean isDead() {
		return dead;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Set<String> getScoreboardTags() {
		return tags;
	}

	public boolean addScoreboardTag(String tag) {
		return tags.add(tag);
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	/**
	 * Lowering the maximum leaves health as it was here, while Bukkit also lowers any health above
	 * the new maximum.
	 */
	public void setMaxHealth(double health) {
		maxHealth = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Any value is stored here, negative or above the maximum, where Bukkit throws
	 * IllegalArgumentException outside 0 to the maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setAI(boolean ai) {
		settings.put("ai", ai);
	}

	public Entity launchProjectile(Class<?> projectile) {
		EntityType kind = Arrays.stream(EntityType.values()).filter(t -> t.getEntityClass() == projectile).findFirst().orElseThrow();
		return getWorld().spawn(getLocation(), kind, null, self);
	}

	public void setExplosionRadius(int radius) {
		settings.put("explosionRadius", radius);
	}

	public void setPowered(boolean powered) {
		settings.put("powered", powered);
	}

	public void setMaxFuseTicks(int ticks) {
		settings.put("maxFuseTicks", ticks);
	}

	public void setSize(int size) {
		settings.put("size", size);
	}

	public void setAdult() {
		settings.put("adult", true);
	}

	public Entity getTarget() {
		return target;
	}

	public Entity getShooter() {
		return shooter;
	}

	/**
	 * A fireball made without a shooter and never given a direction by setDirection has none
	 * stored, so this throws here, though every Bukkit fireball has a direction.
	 */
	public Vector getDirection() {
		Vector direction = (Vector) settings.get("direction");
		return new Vector(direction.getX(), direction.getY(), direction.getZ());
	}

	public void setDirection(Vector direction) {
		settings.put("direction", direction);
	}

	public void setYield(float yield) {
		settings.put("yield", yield);
	}

	public void setItem(ItemStack item) {
		settings.put("item", item);
	}

	/** A melee hit: the damage the handlers leave is taken off the health, and at 0 the entity dies. */
	public void hitBy(Entity damager, double damage) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, self, DamageCause.ENTITY_ATTACK, damage);
		server.getPluginManager().callEvent(event);
		lastDamageCause = event;
		health = Math.max(0, health - event.getDamage());
		server.print(this + " took " + event.getDamage() + " damage, health " + health);
		if(health == 0)
			die();
	}

	public void kill() {
		lastDamageCause = new EntityDamageEvent(self, DamageCause.KILL, health);
		health = 0;
		die();
	}

	private void die() {
		dead = true;
		server.getPluginManager().callEvent(new EntityDeathEvent(self));
		getWorld().remove(self);
		server.print(this + " died");
	}

	public void target(Entity target) {
		EntityTargetEvent event = new EntityTargetEvent(self, target);
		server.getPluginManager().callEvent(event);
		this.target = event.isCancelled() ? null : target;
		server.print(this + (event.isCancelled() ? " was stopped from targeting " : " targets ") + target);
	}

	public String show() {
		return this + (dead ? " (dead)" : "") + " at " + location + ", health " + health + "/" + maxHealth
				+ "\n  effects " + effects.values() + "\n  " + equipment + "\n  tags " + tags + ", velocity " + velocity
				+ ", settings " + settings + (shooter == null ? "" : ", shot by " + shooter) + (target == null ? "" : ", target " + target);
	}

	@Override
	public String toString() {
		return "#" + number + " " + type;
	}
}
