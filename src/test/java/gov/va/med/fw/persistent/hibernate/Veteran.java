/*
 * Simple mapped bean whose id, name and score map to the VETERAN table that the DAO tests query
 * and change.
 */
package gov.va.med.fw.persistent.hibernate;

/** The entity of the DAO tests. */
public class Veteran
{
    /**
     * Stays null until the entity is stored, and is then used for load by id.
     */
    private Long id;
    private String name;
    private int score;

    public Veteran()
    {
    }

    public Veteran(String name, int score)
    {
        this.name = name;
        this.score = score;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
}
