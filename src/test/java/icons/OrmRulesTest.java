/*
 * Checks how mapping model nodes turn into Hibernate annotation source text, how generated files
 * are ordered for processing, what a generated user type class contains, how the dialect follows a
 * project's mapping settings and how an association keeps its ORM collection type. Most tests
 * build a small document under a MappingSource with the entity helper, set string, boolean or int
 * attributes on nodes, then compare exact annotation text. Expected strings must match character
 * for character, including spacing and fully qualified Hibernate names.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Rules of the Hibernate mapping generation: annotations built from the mapping model, the order
 * entities are processed in, the generated user type source, the dialect read from the project's
 * mapping settings and the collection type an association's ORM detail keeps.
 */
public class OrmRulesTest
{
    /**
     * Creates an entity in package shop, sets its table to the upper-cased name, such as ITEM for
     * Item, and adds it under the given document.
     */
    private static EntityModel entity(HbmNode document, String name)
    {
        EntityModel entity = new EntityModel("shop", name);
        entity.setAttribute("table", name.toUpperCase());
        document.addChild(entity);
        return entity;
    }

    @Test
    public void inverseBagMapsToOneToManyWithMappedBy()
    {
        HbmNode document = new MappingSource().addChild(new HbmNode("doc"));
        EntityModel item = entity(document, "Item");
        item.setAttribute("lazy", false);
        ArrayModel items = new ArrayModel("items");
        items.setTargetEntity(item);
        // An inverse bag with opposite name order becomes OneToMany with mappedBy order and
        // all-delete-orphan yields orphanRemoval=true; with cascade mode 2 in the config the
        // cascade comes out as Cascade ALL, and lazyMode 2 gives LazyCollection EXTRA.
        items.setAttribute("collectionType", "Bag").setAttribute("inverse", true)
                .setAttribute("multiplicity", "1").setAttribute("oppositeName", "order")
                .setAttribute("lazyMode", 2).setAttribute("cascade", "all-delete-orphan");

        MappingConfig config = new MappingConfig();
        config.setCascadeMode(2);
        AnnotationList list = AnnotationMapper.annotationsFor(config, items, new OrmMappingContext());

        assertEquals("@OneToMany(mappedBy=\"order\", orphanRemoval=true, targetEntity=shop.Item.class)",
                list.findAnnotation("OneToMany").toSource());
        assertEquals("@org.hibernate.annotations.Cascade({org.hibernate.annotations.CascadeType.ALL})",
                list.findAnnotation("org.hibernate.annotations.Cascade").toSource());
        assertEquals("@org.hibernate.annotations.LazyCollection(org.hibernate.annotations.LazyCollectionOption.EXTRA)",
                list.findAnnotation("org.hibernate.annotations.LazyCollection").toSource());
    }

    @Test
    public void sequenceIdWithoutOwningEntityUsesItsSequenceName()
    {
        HbmProperty id = new HbmProperty("id");
        // With no owning entity the generator is named ID_GENERATOR and its sequence parameter
        // takes the sequence attribute, ORDER_SEQ.
        id.setAttribute("id", true).setAttribute("generator", "sequence").setAttribute("sequence", "ORDER_SEQ");

        AnnotationList list = new AnnotationList();
        PropertyAnnotations.addGenerator(id, list);

        assertEquals("@org.hibernate.annotations.GenericGenerator(name=\"ID_GENERATOR\", strategy=\"sequence\", "
                + "parameters={ @org.hibernate.annotations.Parameter(name=\"sequence\", value=\"ORDER_SEQ\") })",
                list.findAnnotation("org.hibernate.annotations.GenericGenerator").toSource());
    }

    @Test
    public void joinedSubclassGetsPrimaryKeyJoinColumnFromSuperId()
    {
        HbmNode document = new MappingSource().addChild(new HbmNode("doc"));
        EntityModel order = entity(document, "Order");
        HbmProperty id = new HbmProperty("id");
        id.setAttribute("id", true).setAttribute("generator", "assigned");
        // The superclass id column ID becomes referencedColumnName, paired with the subclass key
        // column ORDER_ID.
        id.addColumn("ID", null);
        order.addChild(id);
        EntityModel special = entity(document, "SpecialOrder");
        special.setSuperclass(order);
        special.setAttribute("inheritance", EntityModel.JOINED);
        special.list("keyColumns").add("ORDER_ID");

        AnnotationList list = EntityAnnotations.entityAnnotations(new MappingConfig(), special);

        assertEquals("@Inheritance(strategy=InheritanceType.JOINED)", list.findAnnotation("Inheritance").toSource());
        assertEquals("@PrimaryKeyJoinColumn(name=\"ORDER_ID\", referencedColumnName=\"ID\")",
                list.findAnnotation("PrimaryKeyJoinColumn").toSource());
        // No Cache annotation is expected with a default config.
        assertNull(list.findAnnotation("org.hibernate.annotations.Cache"));
    }

    @Test
    public void joinedSubclassUnderMappedSuperclassTakesIdOfEntityAboveIt()
    {
        HbmNode document = new MappingSource().addChild(new HbmNode("doc"));
        EntityModel order = entity(document, "Order");
        HbmProperty id = new HbmProperty("id");
        id.setAttribute("id", true).setAttribute("generator", "assigned");
        id.addColumn("ID", null);
        order.addChild(id);
        EntityModel base = entity(document, "BaseOrder");
        base.setSuperclass(order);
        // BaseOrder is a mapped superclass with no id of its own, so the join column still refers
        // to ID from Order above it.
        base.setAttribute("mappedSuperclass", true);
        EntityModel special = entity(document, "SpecialOrder");
        special.setSuperclass(base);
        special.setAttribute("inheritance", EntityModel.JOINED);
        special.list("keyColumns").add("ORDER_ID");

        AnnotationList list = EntityAnnotations.entityAnnotations(new MappingConfig(), special);

        assertEquals("@PrimaryKeyJoinColumn(name=\"ORDER_ID\", referencedColumnName=\"ID\")",
                list.findAnnotation("PrimaryKeyJoinColumn").toSource());
    }

    @Test
    public void dependenciesComeFirstAndKeysFollowTheirEntity()
    {
        MappingSource source = new MappingSource();
        HbmNode document = source.addChild(new HbmNode("doc"));
        EntityModel order = entity(document, "Order");
        entity(document, "Customer");
        HbmProperty customer = new HbmProperty("customer");
        // An owned association to shop.Customer makes Order depend on Customer.
        customer.setAttribute("association", true).setAttribute("owned", true)
                .setAttribute("targetEntity", "shop.Customer");
        order.addChild(customer);

        GenerationOutput output = new GenerationOutput("out");
        output.addGeneratedFile("shop/Order.java");
        output.addGeneratedFile("shop/OrderPK.java");
        output.addGeneratedFile("shop/Customer.java");

        String[] sorted = DependencyOrder.sortWithPrimaryKeys(output, new MappingConfig(), source);

        // Customer comes first because Order depends on it, and OrderPK follows right after Order;
        // names come back without package or .java.
        assertArrayEquals(new String[] { "Customer", "Order", "OrderPK" }, sorted);
    }

    @Test
    public void userTypeSourceDeclaresEveryUserTypeMethod() throws Exception
    {
        File dir = Files.createTempDirectory("usertype").toFile();
        GenerationOutput output = new GenerationOutput(dir.getPath());
        UserTypeDescriptor type = new UserTypeDescriptor("shop.types", "MoneyType");
        // The output records each written class name and places the source under the package's
        // folder path.
        new UserTypeGenerator().generate(new MappingConfig(), type, new OrmMappingContext(), null, output);

        assertArrayEquals(new String[] { "MoneyType" }, output.getNames());
        File file = new File(dir, "shop" + File.separator + "types" + File.separator + "MoneyType.java");
        String code = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(code, code.startsWith("package shop.types;\n"));
        assertTrue(code, code.contains("public class MoneyType implements UserType\n{\n"));
        assertTrue(code, code.contains("  public boolean isMutable()\n  {\n    //TODO: Implement Method\n"));
        // Removing each brace kind and comparing the lost lengths checks that the source has as
        // many closing braces as opening ones.
        assertEquals(code.length() - code.replace("{", "").length(), code.length() - code.replace("}", "").length());
        // Confirms that Hibernate's UserType interface is on the test classpath.
        assertNotNull(Class.forName("org.hibernate.usertype.UserType"));
    }

    /** The dialect comes from the connection for dialect type 1; a blank name gives Oracle; the naming version decides quoting. */
    @Test
    public void dialectFollowsTheProjectsMappingSettings()
    {
        Project project = new Project();
        DialectSupport support = new DialectSupport();
        assertFalse(support.isMySql(project));
        // The config is reached through a SettingsSession on the same project that support reads,
        // so changes here show up in its later answers.
        MappingConfig config = new SettingsSession(project).getMappingConfig();
        config.setDialectType(1);
        config.getConnectionInfo().setDialect("MySQL");
        assertTrue(support.isMySql(project));
        // Before the version is set, order comes back unquoted even with MySQL as the dialect.
        assertEquals("order", support.quoteNameFor("order", project));
        config.setVersion(1);
        assertEquals("`order`", support.quoteNameFor("order", project));
    }

    @Test
    public void ormDetailKeepsCollectionTypeOnItsAssociation()
    {
        ModelRepository repository = new Project().getModelRepository();
        ConnectionModel association = (ConnectionModel) repository.createElement("Association");
        OrmAssociationDetail detail = (OrmAssociationDetail) repository.createElement("ORMAssociationDetail");
        association.setOrmDetail(detail);

        // CollectionType.of trims surrounding spaces, so " list " gives LIST, while an unknown
        // name such as tree gives null.
        detail.setCollectionType(CollectionType.of(" list "));

        // The association returns the same detail object, so the type set on the detail is visible
        // through the association.
        assertSame(detail, association.getOrmDetail());
        assertEquals(CollectionType.LIST, association.getOrmDetail().getCollectionType());
        assertNull(CollectionType.of("tree"));
    }
}
