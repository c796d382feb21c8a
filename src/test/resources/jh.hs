<?xml version="1.0" encoding="ISO-8859-1"?>
<helpset version="2.0">
  <title>JH Help</title>
  <maps>
    <homeID>intro</homeID>
    <mapref location="pages.jhm"/>
    <mapref location="jh.jhm"/>
  </maps>
</helpset>
